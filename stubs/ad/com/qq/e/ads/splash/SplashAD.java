// Stand-in for the ad SDK's splash ad (no ad network here): creating it loads an ad, and the answer is always
// onNoAD, posted to the main thread after the constructor has returned.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD
{
	/**
	 * Ignores adContainer, which the SDK fills with its ad.
	 */
	public SplashAD(Activity activity, ViewGroup adContainer, String appId, String posId, final SplashADListener listener)
	{
		new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(404, "no splash ad: no ad network")));
	}
}
