// Stand-in for the Kakao SDK's game sign-up, no network: the sign-ups are kept in KakaoSDK.getState().
package com.kakao.game;

import android.content.SharedPreferences;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.auth.KakaoSDK;
import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;

import java.util.Map;

public class GameAPI
{
	public static void requestSignUp(ApiResponseCallback<Long> callback, Map<String, String> properties)
	{
		Long id = Session.getCurrentSession().getAccount(callback);
		if (id == null)
		{
			return;
		}
		SharedPreferences state = KakaoSDK.getState();
		if (state.getBoolean("signedUp" + id, false))
		{
			callback.onFailure(new ErrorResult(-102, "already signed up"));
			return;
		}
		state.edit().putBoolean("signedUp" + id, true).apply();
		callback.onSuccess(id);
	}
}
