/*
 * Runs the plug-in once from end to end for the account named by the system property "account" and
 * prints what the game received; it also provides the login and messages helpers that the tests
 * use.
 */
package com.dalrovia.kr.loa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Does Unity's part as a game would (see README); with no account the login screen is backed out of. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
	@Test
	public void run() throws Exception
	{
		Activity game = Robolectric.buildActivity(KakaoManager.class).setup().get();
		KakaoManager.Init(game);
		shadowOf(Looper.getMainLooper()).idle();
		KakaoManager unity = (KakaoManager) KakaoManager.KakaoManagerContext;
		// When set, the account must parse as a long, or login throws.
		String account = System.getProperty("account", "");
		unity.KakaoLogin();
		login(game, account);
		unity.KakaoLogin();
		login(game, account);
		unity.KakaoUnlink();
		unity.KakaoLogout();
		for (String message : messages())
		{
			System.out.println(message);
		}
	}

	/** Android's part: starts the activity that the game asked for and answers its login screen, if asked. */
	static boolean login(Activity game, String account) throws Exception
	{
		// Takes and removes the oldest intent the game started, so each KakaoLogin needs its own
		// login call, in order; with none queued, intent is null and getComponent throws.
		Intent intent = shadowOf(game).getNextStartedActivity();
		ActivityController<? extends Activity> activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		// Any login screen is started by the activity just set up, not by the game.
		Intent screen = shadowOf(activity.get()).getNextStartedActivity();
		if (screen != null)
		{
			// RESULT_OK with the account as the long extra "id" is what
			// Session.handleActivityResult opens a session from; an empty account cancels with no
			// data.
			Intent answer = account.isEmpty() ? null : new Intent().putExtra("id", Long.parseLong(account));
			shadowOf(activity.get()).receiveResult(screen, answer == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
		}
		activity.destroy();
		return screen != null;
	}

	/** What UnitySendMessage got: game object, method and argument. */
	static List<String> messages()
	{
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
		{
			if (item.msg.startsWith("UnitySendMessage "))
			{
				messages.add(item.msg.substring("UnitySendMessage ".length()));
			}
		}
		return messages;
	}
}
