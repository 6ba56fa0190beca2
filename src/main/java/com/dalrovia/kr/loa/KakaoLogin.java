/*
 * Runs the Kakao login flow in its own activity and reports the outcome to Unity. onCreate calls
 * Login, which registers one shared SessionCallback on the current Session and starts a KakaoTalk
 * login unless an implicit open succeeds. Once the session opens, the callback requests game
 * sign-up, and success, not-signed-up or error -102 all continue to requestMe. requestMe sends the
 * user id to OnKakaoLogin on the Unity object "KakaoManager". Failure paths send OnKakaoLoginFail
 * with a message and then finish, and onDestroy unregisters the callback and clears the static
 * field.
 */
package com.dalrovia.kr.loa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.auth.AuthType;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.game.GameAPI;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.callback.MeResponseCallback;
import com.kakao.usermgmt.response.model.UserProfile;
import com.kakao.util.exception.KakaoException;

public class KakaoLogin extends Activity
{
	/**
	 * Static so that Login registers at most one callback on the session while the field is set;
	 * onDestroy resets it to null so the next instance registers a fresh one.
	 */
	public static SessionCallback LoginCallback = null;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		Log.i("Unity", "onCreate KakaoLogin()");
		super.onCreate(savedInstanceState);

		Login();
	}

	@Override
	protected void onDestroy() 
	{
		Log.i("Unity", "KakaoLogin Destroy");
		// The callback is unregistered before the field is nulled, because after nulling there
		// would be no reference left to remove.
		Session.getCurrentSession().removeCallback(LoginCallback);
		LoginCallback = null;
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{		
		Log.i("Unity", "onActivityResult");
		// Lets the session take the result of the KakaoTalk login screen opened by Login; only
		// results it does not handle fall through to the default handling.
		if (!Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data)) 
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void Login()
	{
		if(LoginCallback == null)
		{
			LoginCallback = new SessionCallback();
			Session.getCurrentSession().addCallback(LoginCallback);
		}
		
		// A false result means no usable session could be opened implicitly, so an explicit
		// KakaoTalk login is started with this activity, and its result returns through
		// onActivityResult.
		if (Session.getCurrentSession().checkAndImplicitOpen() == false)
		{
			Log.i("Unity", "checkAndImplicitOpen false");
			Session.getCurrentSession().open(AuthType.KAKAO_TALK, this);
		}
		else
		{
			Log.i("Unity", "The Session open already!");
		}
	}

	/**
	 * An inner, non-static class, so the finish and requestMe calls inside it act on the enclosing
	 * activity.
	 */
	private class SessionCallback implements ISessionCallback
	{
		@Override
		public void onSessionOpened()
		{
			Log.i("Unity", "SessionOpen");
			// Each outcome of the sign-up request either moves on to the profile request or
			// reports a failure and closes the activity.
			GameAPI.requestSignUp(new ApiResponseCallback<Long>()
			{
				@Override
				public void onSessionClosed(ErrorResult errorResult)
				{
					KakaoManager.CallUnityMessage("KakaoManager","OnKakaoLoginFail","Sign Session Closed");						
					finish();
				}

				@Override
				public void onNotSignedUp()
				{
					Log.e("Unity", "requestAccessTokenInfo onNotSignedUp.");
					// Not being signed up is not treated as a failure here; it moves on to the
					// profile request just as success does.
					requestMe();
				}

				@Override
				public void onFailure(ErrorResult errorResult)
				{
					// -102: sign-up already done, continue with the profile request
					if(errorResult.getErrorCode() == -102)
					{
						requestMe();
					}
					else
					{
						KakaoManager.CallUnityMessage("KakaoManager","OnKakaoLoginFail","Sign Session Closed");						
						finish();
					}
				}

				@Override
				public void onSuccess(Long result)
				{                        
					Log.e("Unity", "requestAccessTokenInfo onSuccess.");
					requestMe();
				}
			},null);
		}

		@Override
		public void onSessionOpenFailed(KakaoException exception)
		{
			// Both branches report the same Unity event and close the activity; only the message
			// text differs.
			if(exception != null)
			{
				Log.i("Unity", "exception :" + exception.getMessage() );
				KakaoManager.CallUnityMessage("KakaoManager","OnKakaoLoginFail","exception :" + exception.getMessage());						
				finish();
			}
			else 
			{
				Log.i("Unity", "exception but no message");
				KakaoManager.CallUnityMessage("KakaoManager","OnKakaoLoginFail","exception but no message");						
				finish();
			}
		}		
	}

	protected void requestMe()
	{
		UserManagement.requestMe(new MeResponseCallback()
		{
			@Override
			public void onSessionClosed(ErrorResult errorResult)
			{
				KakaoManager.CallUnityMessage("KakaoManager","OnKakaoLoginFail","Session Closed");						
				finish();
			}

			@Override
			public void onNotSignedUp()
			{
				KakaoManager.CallUnityMessage("KakaoManager","OnKakaoLoginFail","Not SignedUp");						
				finish();
			}

			@Override
			public void onFailure(ErrorResult errorResult)
			{
				KakaoManager.CallUnityMessage("KakaoManager","OnKakaoLoginFail",errorResult.toString());
				finish();
			}

			@Override
			public void onSuccess(final UserProfile userProfile)
			{
				Log.e("Unity", "requestMe onSuccess.");
				// The numeric user id is sent as its decimal string, so an id of 12345 arrives in
				// Unity as "12345".
				KakaoManager.CallUnityMessage("KakaoManager","OnKakaoLogin",Long.toString(userProfile.getId()));
				finish();
			}
		});
	}
}
