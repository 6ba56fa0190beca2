// Stand-in for the Kakao SDK, no network: its state (the open session's account, the accounts signed up)
// lives in SharedPreferences of the adapter's application context.
package com.kakao.auth;

import android.content.Context;
import android.content.SharedPreferences;

public class KakaoSDK
{
	private static KakaoAdapter adapter;

	public static void init(KakaoAdapter kakaoAdapter)
	{
		adapter = kakaoAdapter;
	}

	public static SharedPreferences getState()
	{
		return adapter.getApplicationContext().getSharedPreferences("kakao", Context.MODE_PRIVATE);
	}
}
