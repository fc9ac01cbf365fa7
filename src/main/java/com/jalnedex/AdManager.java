/*
 * Shows banner and interstitial ads from the ad SDK when requested from anywhere in the app,
 * routing every request through one handler. The static show and close methods only post a Message
 * to the shared handler, and AdHandler then calls the instance methods with the context saved at
 * init. initBannerAndInterstitial must run before any static method, because it creates the
 * banner, the interstitial and the handler, which is null until then. Native, hall and video
 * requests all end in the same interstitial load.
 */
package com.jalnedex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

public class AdManager 
{
	public static final String	TAG = "ADManager";

	private static final int SHOW_BANNER = 1009;
	private static final int SHOW_INTERSTITIAL = 1010;
	private static final int CLOSE_BANNER = 1011;
	private static final int SHOW_NATIVEAD = 1013;
	private static final int SHOW_NATIVEAD_HALL = 1014;
    private static final int SHOW_VIDEOAD = 1015;

	/**
	 * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
	 * called initBannerAndInterstitial, and every ad call below happens on that thread.
	 */
	private class AdHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
			case SHOW_BANNER:
				showBannar(ctx);
				break;
			case SHOW_INTERSTITIAL:
				showInsert(ctx);
				break;
			case SHOW_VIDEOAD:
				showVideo();
				break;
			case SHOW_NATIVEAD:
				showInsert(ctx);
				break;
			case SHOW_NATIVEAD_HALL:
				showInsert(ctx);
				break;
			case CLOSE_BANNER:
				closeBanner();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static AdManager adsManager = null;
	public static AdManager getInstance()
	{
		if(adsManager == null)
		{
			adsManager = new AdManager();
		}
		return adsManager;
	}

	private Context ctx;
	private BannerView banner;
	private FrameLayout bannerContainer; // 横幅广告容器
	private InterstitialAD interstitial; // 插屏广告
	private static Handler handler = null;

	/**
	 * Banner, interstitial and close requests are dropped unless Common.getAdFlag() returns
	 * exactly 1. The native, hall and video requests below post without this check.
	 */
	public static void showBannerStatic()
	{
		if(Common.getAdFlag() == 1)
		{
			Message msg = new Message();
			msg.what = SHOW_BANNER;
			handler.sendMessage(msg);
		}
	}
	public static void showInsertStatic()
	{
		if(Common.getAdFlag() == 1)
		{
			Message msg = new Message();
			msg.what = SHOW_INTERSTITIAL;
			handler.sendMessage(msg);
		}
	}
	public static void showNativeStatic()
    {
        Message msg = new Message();
        msg.what = SHOW_NATIVEAD;
        handler.sendMessage(msg);
    }

    public static void showNativeStaticHall()
    {
        Message msg = new Message();
        msg.what = SHOW_NATIVEAD_HALL;
        handler.sendMessage(msg);
    }

    public static void showVideoStatic()
    {
        Message msg = new Message();
        msg.what = SHOW_VIDEOAD;
        handler.sendMessage(msg);
    }
	public static void closeBannerStatic()
	{
		if(Common.getAdFlag() == 1)
		{
			Message msg = new Message();
			msg.what = CLOSE_BANNER;
			handler.sendMessage(msg);
		}

	}
	public void initBannerAndInterstitial(Context context)
	{
		ctx = context;
		initBannar(context);
		initInsert(context);
		// The handler is assigned last, so a posted request can only be handled after both ad
		// objects exist.
		handler = new AdHandler();		
	}
	public void initBannar(Context context)
	{
		// The context must be an Activity. The container is added over its content, anchored at
		// the bottom centre and sized to the banner.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		bannerContainer = new FrameLayout(context);
		((Activity) context).addContentView(bannerContainer, params);
		
		// 创建一个BannerView对象，并将其添加到现有的containerView中（也可以不添加）
		banner = new BannerView((Activity) context, ADSize.BANNER, Common.PLATFORM_AD_ID, Common.BANNER_ID);
		// 设置广告轮播时长，为30秒
		banner.setRefresh(30);
		// 设置广告监听器
		banner.setADListener(new AbstractBannerADListener() {
			@Override
			public void onNoAD(AdError error) 
			{
				Log.i(TAG, "BannerNoADCode=" + error.getErrorCode());
			}

			@Override
			public void onADReceiv() 
			{	
				Log.i(TAG, "ONBannerReceive");
			}
		});
		// 将bannerView添加到父容器中
		bannerContainer.addView(banner);
	}
	
	public void initInsert(Context context)
	{
		 // 创建插屏对象
		interstitial = new InterstitialAD((Activity) context, Common.PLATFORM_AD_ID, Common.INTERSTITIAL_ID);
	}
	public void closeBanner()
	{
		Log.d(TAG,"on close banner");
		if (bannerContainer != null) {
			// INVISIBLE keeps the container's layout space, so showBannar only has to make it
			// visible again.
			bannerContainer.setVisibility(View.INVISIBLE);
		}
	}
	public void showBannar(Context context)
	{		
		Log.d(TAG,"on show banner");
		if(bannerContainer == null)
		{
			Log.d(TAG,"on show banner bannerContainer is null");
			return;
		}


		// Each show both reveals the container and requests a fresh ad, on top of the 30-second
		// refresh set at init.
		bannerContainer.setVisibility(View.VISIBLE);
		// 调用BannerView.loadAD()来加载广告
		banner.loadAD();
		Log.d(TAG,"on show banner end");
	}
	public void showInsert(Context context)
	{
		// 设置监听器
		interstitial.setADListener(new AbstractInterstitialADListener() {
			@Override
			public void onNoAD(AdError error) {
				Log.i(TAG, String.format("LoadInterstitialAd Fail, error code: %d, error msg: %s",
						error.getErrorCode(), error.getErrorMsg()));
			}

			// 插屏广告素材加载成功时调用
			@Override
			public void onADReceive() {
				interstitial.show();
			}
		});
		// 加载广告
		interstitial.loadAD();
		Log.d(TAG,"on show insert");
	}

    public void showVideo()
    {
        showInsert(ctx);
    }

	public void onDestroy()
	{
		if (banner != null) {
			banner.destroy();
		}

	}
}
