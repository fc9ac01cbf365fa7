/*
 * Runs the app from its launcher activity through to MainActivity, with every Log line printed to
 * standard output. HTTP goes to a local GameServer through the JVM proxy settings. The test waits
 * for the login answer, follows the activity the splash starts, then makes the ad calls a game
 * makes.
 */
package com.jalnedex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import gameserver.GameServer;

// The start (mvn -q test -Dtest=Launch): the app from its launcher, printing its Log lines.
@RunWith(RobolectricTestRunner.class)
public class Launch
{
	private static final String TAG = "Launch";

	@Test
	public void start() throws Exception
	{
		ShadowLog.stream = System.out;
		// the game server's stand-in, reached through the JVM's proxy settings: Common's addresses stay
		GameServer server = new GameServer(0);
		// Only http URLs follow these properties, so Common's addresses stay as they are yet reach
		// the local server's free port.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The login log can come after the looper has gone idle, so its tag is polled for up to
		// 100 × 100 ms = 10 s; on timeout the test just carries on.
		for(int i = 0; i < 100 && ShadowLog.getLogsForTag("PlatformLoginUtil").isEmpty(); i++)
		{
			Thread.sleep(100);
		}

		// This is null if the splash started nothing, in which case the next line throws.
		Intent next = shadowOf(splash).getNextStartedActivity();
		Log.i(TAG, "splash finishing: " + splash.isFinishing() + ", next: " + next.getComponent().getClassName());
		Robolectric.buildActivity(MainActivity.class, next).setup();
		Log.i(TAG, "MainActivity created and resumed");

		// the game engine's part: its calls to AdManager
		AdManager.showBannerStatic();
		AdManager.showInsertStatic();
		AdManager.showNativeStatic();
		AdManager.showNativeStaticHall();
		AdManager.showVideoStatic();
		AdManager.closeBannerStatic();
		shadowOf(Looper.getMainLooper()).idle();
		server.stop();
	}
}
