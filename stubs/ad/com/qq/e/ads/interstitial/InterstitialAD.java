// Stand-in for the ad SDK's interstitial ad (no ad network here): loadAD always answers onNoAD, posted to the
// main thread after the call has returned, so there is never an ad to show.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class InterstitialAD
{
	private AbstractInterstitialADListener listener;

	public InterstitialAD(Activity activity, String appId, String posId)
	{
	}

	public void setADListener(AbstractInterstitialADListener listener)
	{
		this.listener = listener;
	}

	public void loadAD()
	{
		new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(404, "no interstitial ad: no ad network")));
	}

	/**
	 * Empty in this stub, whereas the SDK's show displays a loaded interstitial.
	 */
	public void show()
	{
	}
}
