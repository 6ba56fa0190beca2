/*
 * Bridges Unity to the Kakao SDK through static state and instance methods that report back
 * through UnitySendMessage to a Unity object named "KakaoManager". Init posts its setup to the
 * main thread. The setup stores a KakaoManager instance, the calling activity and its Application,
 * then initializes the SDK with KakaoSDKAdapter. KakaoLogin relies on that stored activity to
 * launch the login activity, while logout and unlink report their results directly.
 */
package com.dalrovia.kr.loa;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kakao.auth.KakaoSDK;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.kakao.usermgmt.callback.UnLinkResponseCallback;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class KakaoManager extends UnityPlayerActivity
{
	public static Context KakaoManagerContext = null;
	/**
	 * Bound to the main looper, so Init's setup runs on the UI thread whichever thread calls Init.
	 */
	static Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Volatile because it is written inside the main-thread runnable and may be read from other
	 * threads through getCurrentActivity.
	 */
	private static volatile Activity currentActivity = null;
	public static Application applicationContext = null;
	private static boolean isInitialize = false;

    public static void Init(final Activity activity)
    {
		Log.i("Unity", "Init Kakao Manager");
		// The flag is only set inside the posted runnable, so it becomes true when that runnable
		// runs, not when Init returns.
		if (!isInitialize)
		{
			handler.post(new Runnable()
			{
				public void run()
				{
					Log.i ("Unity", "new KakaoManager");
					KakaoManagerContext = new KakaoManager();
					
					Log.i ("Unity", "Activity");
					currentActivity = activity;
					
					Log.i ("Unity", "getApplication");
					applicationContext = activity.getApplication ();
					
					Log.i("Unity", "KakaoAdapter");
					KakaoSDK.init(new KakaoSDKAdapter());
					
					isInitialize  = true;
				}
			});
		}
	}
	
	@Override
	protected void onDestroy() 
	{
		Log.i("Unity", "KakaoManager Destroy");
		
		super.onDestroy();
	}

	public static Activity getCurrentActivity() 
	{
		return currentActivity;
	}

	public static void setCurrentActivity(Activity currentActivity)
	{
		KakaoManager.currentActivity = currentActivity;
	}	
	
	public static Context getKakaoPluginContext() 
	{
		if (applicationContext == null)
		{
			// Thrown while applicationContext is still null, which holds until Init's posted
			// runnable has run.
			throw new IllegalStateException("this application does not inherit com.kakao.GlobalApplication");
		}
		return applicationContext;
	}

	public static void CallUnityMessage(String GameObjectName, String FunctionName, String Text) 
   	{   
   		UnityPlayer.UnitySendMessage(GameObjectName, FunctionName, Text);
   	}
   	
	public void KakaoLogin()
	{
		// Needs Init to have stored currentActivity first; while it is null this line throws
		// NullPointerException.
		Intent intent = new Intent(currentActivity.getBaseContext(), KakaoLogin.class);
		currentActivity.startActivity(intent);
	}

	public void KakaoLogout()
	{
		// Only completion is reported here, as OnKakaoLogout with "success"; this callback sends
		// no failure event.
		UserManagement.requestLogout(new LogoutResponseCallback()
		{
			@Override
			public void onCompleteLogout()
			{
				CallUnityMessage("KakaoManager","OnKakaoLogout","success");
			}
		});
	}
	
	public void KakaoUnlink()
	{
		// Session-closed, not-signed-up and other failures all report OnKakaoUnlinkFail, each with
		// a different message.
		UserManagement.requestUnlink(new UnLinkResponseCallback()
		{
			@Override
			public void onSessionClosed(ErrorResult errorResult)
			{
				CallUnityMessage("KakaoManager","OnKakaoUnlinkFail",errorResult.toString());
			}
			
			@Override
			public void onSuccess(Long longValue)
			{
				CallUnityMessage("KakaoManager","OnKakaoUnlink","success");
			}

			@Override
			public void onNotSignedUp()
			{
				CallUnityMessage("KakaoManager","OnKakaoUnlinkFail","onNotSignedUp");
			}

			@Override
			public void onFailure(ErrorResult errorResult)
			{
				CallUnityMessage("KakaoManager","OnKakaoUnlinkFail",errorResult.toString());
			}
		});
	}
}
