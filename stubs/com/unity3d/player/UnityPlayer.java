// Stand-in for the Unity engine, which can't run here: each message that the game would get is logged under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
	public static void UnitySendMessage(String gameObject, String method, String arg)
	{
		// Unity delivers this to the named GameObject's method; this stub only logs it.
		Log.i("Unity", "UnitySendMessage " + gameObject + " " + method + " " + arg);
	}
}
