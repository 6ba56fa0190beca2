// Stand-in for the Kakao SDK's user requests, no network: answers from KakaoSDK.getState().
package com.kakao.usermgmt;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.auth.KakaoSDK;
import com.kakao.auth.Session;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.kakao.usermgmt.callback.MeResponseCallback;
import com.kakao.usermgmt.callback.UnLinkResponseCallback;
import com.kakao.usermgmt.response.model.UserProfile;

public class UserManagement
{
	public static void requestMe(MeResponseCallback callback)
	{
		Long id = signedUpAccount(callback);
		if (id != null)
		{
			callback.onSuccess(new UserProfile(id));
		}
	}

	public static void requestLogout(LogoutResponseCallback callback)
	{
		KakaoSDK.getState().edit().remove("session").apply();
		callback.onCompleteLogout();
	}

	public static void requestUnlink(UnLinkResponseCallback callback)
	{
		Long id = signedUpAccount(callback);
		if (id != null)
		{
			KakaoSDK.getState().edit().remove("signedUp" + id).remove("session").apply();
			callback.onSuccess(id);
		}
	}

	/** The signed-up account of the open session, or null once the callback is told why not. */
	private static Long signedUpAccount(ApiResponseCallback<?> callback)
	{
		Long id = Session.getCurrentSession().getAccount(callback);
		if (id != null && !KakaoSDK.getState().getBoolean("signedUp" + id, false))
		{
			callback.onNotSignedUp();
			return null;
		}
		return id;
	}
}
