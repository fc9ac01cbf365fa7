// Stand-in for the ad SDK's banner view (no ad network here): an empty View whose loadAD always answers onNoAD,
// posted to the main thread after the call has returned.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qq.e.comm.util.AdError;

public class BannerView extends View
{
	private AbstractBannerADListener listener;

	public BannerView(Activity activity, ADSize size, String appId, String posId)
	{
		super(activity);
	}

	/**
	 * Ignores seconds in this stub, whereas the SDK's setRefresh sets the banner's auto-refresh
	 * interval.
	 */
	public void setRefresh(int seconds)
	{
	}

	public void setADListener(AbstractBannerADListener listener)
	{
		this.listener = listener;
	}

	public void loadAD()
	{
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
			{
				listener.onNoAD(new AdError(404, "no banner ad: no ad network"));
			}
		});
	}

	public void destroy()
	{
		listener = null;
	}
}
