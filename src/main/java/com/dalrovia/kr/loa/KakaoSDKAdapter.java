/*
 * Answers the SDK's requests for a context by asking KakaoManager anew on every call, holding no
 * context of its own.
 */
package com.dalrovia.kr.loa;

import android.content.Context;

import com.kakao.auth.KakaoAdapter;

/**
 * Handed to KakaoSDK.init by KakaoManager.Init: gives the SDK the application that Init stored.
 */
public class KakaoSDKAdapter extends KakaoAdapter
{
	@Override
	public Context getApplicationContext()
	{
		return KakaoManager.getKakaoPluginContext();
	}
}
