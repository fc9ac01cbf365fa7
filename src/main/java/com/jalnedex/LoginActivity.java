/*
 * Shows a splash ad while logging into the platform account in the background, then moves on to
 * MainActivity. onCreate requests the splash ad with this activity as its listener and starts the
 * login thread. The listener callbacks decide when to leave, whether the ad was dismissed or never
 * loaded. A static reference to the running instance lets other code close it through
 * finishActivity.
 */
package com.jalnedex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends Activity implements SplashADListener
{
	/**
	 * Set at the end of onCreate and cleared only by finishActivity.
	 */
	private static Activity login = null;

	private static String TAG = "LoginActivity";
	private ViewGroup container; // 开屏容器
	private SplashAD splashAD;
	private ImageView splashHolder; // 开屏页的底图
	private TextView text;

	public static void finishActivity()
	{
		if(login!=null)
		{
			login.finish();
			login = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);

		container = this.findViewById(R.id.splash_container);
		splashHolder = this.findViewById(R.id.splashBg);
		text = this.findViewById(R.id.text_desc);
		text.setText(Common.SPLASH_AD_DESC);
		this.fetchSplashAD(this, container, Common.PLATFORM_AD_ID, Common.SPLASH_ID, this);
		MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

		// 登录账号
		Thread transLogin = new Thread(){
			@Override
			public void run() {
				try{
					PlatformLoginUtil.getInstance().login();
				}catch(Exception e){
					Log.e(TAG,e.toString());
				}
			}
		};
		transLogin.start();
		login = this;
	}

	private void fetchSplashAD(Activity activity, ViewGroup adContainer, String appId, String posId, SplashADListener adListener)
	{
		splashAD = new SplashAD(activity, adContainer, appId, posId, adListener);
	}

	@Override
	protected void attachBaseContext(Context newBase)
	{
		super.attachBaseContext(newBase);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back and Home key presses are consumed so that they do not leave the splash screen.
		if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) 
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	//开屏广告回调函数
	@Override public void onADDismissed()
	{
		Log.i(TAG, "SplashADDismissed");
		// The screen is left here after a shown ad, or in onNoAD when no ad loads. Both paths
		// start MainActivity and finish this activity so that it is not kept on the back stack.
		this.next();
	}

	private void next()
	{
		startActivity(new Intent(this, MainActivity.class));
		this.finish();
	}
	// 如果加载广告失败，则直接跳转
	@Override
	public void onNoAD(AdError error)
	{
		Log.i(TAG, String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
				error.getErrorMsg()));
		startActivity(new Intent(this, MainActivity.class));
		this.finish();
	}

	@Override
	public void onADPresent()
	{
		Log.i(TAG, "SplashADPresent");
		// The preset splash image under the ad is hidden once the ad is presented.
		splashHolder.setVisibility(View.INVISIBLE); // 广告展示后把预设的开屏图片隐藏起来
	}
	@Override
	public void onADClicked()
	{
		Log.i(TAG, "SplashADClicked");
	}

	/**
	 * 倒计时回调，返回广告还将被展示的剩余时间。
	 * @param millisUntilFinished 剩余的毫秒数
	 */
	@Override
	public void onADTick(long millisUntilFinished)
	{
		Log.i(TAG, "SplashADTick " + millisUntilFinished + "ms");
	}
	@Override
	public void onADExposure()
	{
		Log.i(TAG, "SplashADExposure");
	}
}
