// Stand-in for the Kakao SDK: the answers of UserManagement.requestUnlink.
package com.kakao.usermgmt.callback;

import com.kakao.auth.ApiResponseCallback;

public abstract class UnLinkResponseCallback extends ApiResponseCallback<Long>
{
}
