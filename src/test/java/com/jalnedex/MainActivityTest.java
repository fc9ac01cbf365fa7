/*
 * Starts MainActivity before each test and checks the ad calls through AdManager's Log lines under
 * AdManager.TAG and through the banner container's visibility. Log lines from setup are cleared
 * first, and AD_FLAG is reset to -1 afterwards.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private View bannerContainer;

	@Before
	public void start()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The banner container is taken as the first child of the content root.
		bannerContainer = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		shadowOf(Looper.getMainLooper()).idle();
		ShadowLog.clear();
	}

	@After
	public void restore()
	{
		Common.AD_FLAG = -1;
	}

	/**
	 * Idles first so that answers posted to the main looper get logged, then matches by prefix,
	 * e.g. BannerNoADCode= followed by its code.
	 */
	private static boolean logged(String start)
	{
		shadowOf(Looper.getMainLooper()).idle();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdManager.TAG))
		{
			if(item.msg.startsWith(start))
			{
				return true;
			}
		}
		return false;
	}

	@Test
	public void showsAndClosesTheBanner()
	{
		AdManager.closeBannerStatic();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, bannerContainer.getVisibility());
		AdManager.showBannerStatic();
		assertTrue(logged("BannerNoADCode="));
		assertEquals(View.VISIBLE, bannerContainer.getVisibility());
	}

	@Test
	public void bannerAndInterstitialWaitForTheAdFlag()
	{
		// With AD_FLAG at 2, neither call logs anything, even after idling.
		Common.AD_FLAG = 2;
		AdManager.showBannerStatic();
		AdManager.showInsertStatic();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowLog.getLogsForTag(AdManager.TAG).isEmpty());
	}

	@Test
	public void eachInterstitialCallLoadsTheInterstitial()
	{
		Runnable[] calls = {AdManager::showInsertStatic, AdManager::showNativeStatic, AdManager::showNativeStaticHall, AdManager::showVideoStatic};
		for(Runnable call : calls)
		{
			// The log is cleared per call so that an earlier call's failure line cannot satisfy
			// this one.
			ShadowLog.clear();
			call.run();
			assertTrue(logged("LoadInterstitialAd Fail"));
		}
	}
}
