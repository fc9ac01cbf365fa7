/*
 * Drives LoginActivity under Robolectric with the ad SDK answering no ad. It checks that the
 * activity shows Common.SPLASH_AD_DESC and opens MainActivity, finishing itself, once the ad is
 * dismissed or missing. It also checks that it hides splashBg when an ad appears, consumes only
 * the back and home keys, and is finished by the static finishActivity.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest
{
	/**
	 * This is the shared end state: the last started intent targets MainActivity and the splash is
	 * finishing.
	 */
	private static void assertOpensMainActivity(LoginActivity activity)
	{
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void showsTheDescriptionAndOpensTheGameWhenThereIsNoAd()
	{
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals(Common.SPLASH_AD_DESC, ((TextView) activity.findViewById(R.id.text_desc)).getText().toString());
		// The no-ad answer is posted to the main looper, so it only arrives when the looper runs
		// here.
		shadowOf(Looper.getMainLooper()).idle();
		assertOpensMainActivity(activity);
	}

	@Test
	public void presentHidesTheSplashPictureAndDismissOpensTheGame()
	{
		// resumed, not yet made visible: the main looper has not run, so the splash ad's answer waits
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).create().start().resume().get();
		// Nothing started and not finishing shows that the game opens only after an ad callback.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
		activity.onADPresent();
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.splashBg).getVisibility());
		activity.onADDismissed();
		assertOpensMainActivity(activity);
	}

	@Test
	public void swallowsBackAndHomeOnly()
	{
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Under Android's onKeyDown contract, true marks the key as handled; KEYCODE_A must come
		// back false.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void finishActivityFinishesTheOpenSplash()
	{
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		LoginActivity.finishActivity();
		assertTrue(activity.isFinishing());
	}
}
