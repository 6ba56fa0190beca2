// Stand-in for the Kakao SDK: the app's side, handed to KakaoSDK.init.
package com.kakao.auth;

import android.content.Context;

public abstract class KakaoAdapter
{
	public abstract Context getApplicationContext();
}
