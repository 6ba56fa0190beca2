/*
 * Checks KakaoManager's login, logout and unlink against the messages Unity would get, with each
 * test starting from a fresh plug-in. Every KakaoLogin is followed by UnityHostExample.login,
 * which answers the login screen, and the accounts' session and sign-up state lasts through a
 * test.
 */
package com.dalrovia.kr.loa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KakaoManagerTest
{
	private static final String LOGIN = "KakaoManager OnKakaoLogin 12345";
	private Activity game;
	private KakaoManager unity;

	@Before
	public void init() throws Exception
	{
		// KakaoManager's statics outlive a test, so each test starts the plug-in as a new game would.
		Field isInitialize = KakaoManager.class.getDeclaredField("isInitialize");
		// Reflection is needed because, unlike the two statics assigned below, this field is not
		// visible from the test.
		isInitialize.setAccessible(true);
		isInitialize.set(null, false);
		KakaoManager.KakaoManagerContext = null;
		KakaoManager.applicationContext = null;
		// The activity set up here plays the game: Init gets it, and the intents it starts are
		// what UnityHostExample.login reads.
		game = Robolectric.buildActivity(KakaoManager.class).setup().get();
		KakaoManager.Init(game);
		// Init's setup is expected on the main looper, so the looper is run before
		// KakaoManagerContext is read and cast.
		shadowOf(Looper.getMainLooper()).idle();
		unity = (KakaoManager) KakaoManager.KakaoManagerContext;
	}

	@Test
	public void initSetsUpThePluginOnTheMainLooper()
	{
		assertTrue(KakaoManager.KakaoManagerContext instanceof KakaoManager);
		// The plug-in keeps the application, not the activity Init got, and KakaoSDKAdapter hands
		// this context to the SDK.
		assertSame(RuntimeEnvironment.getApplication(), KakaoManager.getKakaoPluginContext());
	}

	@Test
	public void loginSendsTheAccountFromTheLoginScreen() throws Exception
	{
		unity.KakaoLogin();
		assertTrue(UnityHostExample.login(game, "12345"));
		assertEquals(List.of(LOGIN), UnityHostExample.messages());
	}

	@Test
	public void backingOutOfTheLoginScreenFails() throws Exception
	{
		unity.KakaoLogin();
		UnityHostExample.login(game, "");
		assertEquals(List.of("KakaoManager OnKakaoLoginFail exception :the user backed out of the login screen"),
				UnityHostExample.messages());
	}

	@Test
	public void storedSessionOfASignedUpAccountLogsInWithoutTheScreen() throws Exception
	{
		unity.KakaoLogin();
		UnityHostExample.login(game, "12345");
		unity.KakaoLogin();
		// The stored session is reused, so no login screen is started, yet OnKakaoLogin is sent
		// again.
		assertFalse(UnityHostExample.login(game, "12345"));
		assertEquals(List.of(LOGIN, LOGIN), UnityHostExample.messages());
	}

	@Test
	public void logoutClosesTheSession() throws Exception
	{
		unity.KakaoLogin();
		UnityHostExample.login(game, "12345");
		unity.KakaoLogout();
		unity.KakaoLogin();
		assertTrue(UnityHostExample.login(game, "12345"));
		assertEquals(List.of(LOGIN, "KakaoManager OnKakaoLogout success", LOGIN), UnityHostExample.messages());
	}

	@Test
	public void unlinkNeedsAnOpenSession() throws Exception
	{
		// With no session open, unlink fails with code -1, in the form ErrorResult.toString gives.
		unity.KakaoUnlink();
		unity.KakaoLogin();
		UnityHostExample.login(game, "12345");
		unity.KakaoUnlink();
		assertEquals(List.of("KakaoManager OnKakaoUnlinkFail ErrorResult -1: no session is open", LOGIN,
				"KakaoManager OnKakaoUnlink success"), UnityHostExample.messages());
	}
}
