// Stand-in for the Kakao SDK's session, no network: the KakaoTalk login screen answers RESULT_OK
// with the account id as the long extra "id"; the open session's account is kept in KakaoSDK.getState().
package com.kakao.auth;

import android.app.Activity;
import android.content.Intent;

import com.kakao.network.ErrorResult;
import com.kakao.util.exception.KakaoException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Session
{
	private static final Session currentSession = new Session();
	private static final int LOGIN_REQUEST = 0x4b4c;
	private final List<ISessionCallback> callbacks = new CopyOnWriteArrayList<>();

	public static Session getCurrentSession()
	{
		return currentSession;
	}

	public void addCallback(ISessionCallback callback)
	{
		callbacks.add(callback);
	}

	public void removeCallback(ISessionCallback callback)
	{
		callbacks.remove(callback);
	}

	public boolean checkAndImplicitOpen()
	{
		if (!KakaoSDK.getState().contains("session"))
		{
			return false;
		}
		for (ISessionCallback callback : callbacks)
		{
			callback.onSessionOpened();
		}
		return true;
	}

	public void open(AuthType authType, Activity activity)
	{
		activity.startActivityForResult(new Intent("com.kakao.auth.KAKAO_TALK_LOGIN"), LOGIN_REQUEST);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != LOGIN_REQUEST)
		{
			return false;
		}
		if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("id"))
		{
			KakaoSDK.getState().edit().putLong("session", data.getLongExtra("id", 0)).apply();
			checkAndImplicitOpen();
		}
		else
		{
			for (ISessionCallback callback : callbacks)
			{
				callback.onSessionOpenFailed(new KakaoException("the user backed out of the login screen"));
			}
		}
		return true;
	}

	/** The open session's account, or null once the callback has been told that none is open. */
	public Long getAccount(ApiResponseCallback<?> callback)
	{
		if (KakaoSDK.getState().contains("session"))
		{
			return KakaoSDK.getState().getLong("session", 0);
		}
		callback.onSessionClosed(new ErrorResult(-1, "no session is open"));
		return null;
	}
}
