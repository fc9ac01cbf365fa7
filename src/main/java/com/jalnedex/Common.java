/*
 * Holds the app's fixed ids and switches, and picks server addresses by run mode. Flags set from
 * outside fall back to built-in defaults when they are not positive. Each address getter indexes a
 * two-entry array with RUN_MODE, so the same call returns either the test or the release endpoint.
 */
package com.jalnedex;

public class Common 
{
	private static final String EXCEPTION_HANDLE_ADDRESS_RELEASE = "http://game.example/api/event";
	private static final String EXCEPTION_HANDLE_ADDRESS_TEST = "http://test.example/api/event";
	private static final String LOGIN_ADDRESS_RELEASE = "http://game.example/api/get_tp_user_info";
	private static final String LOGIN_ADDRESS_TEST = "http://test.example/api/get_tp_user_info";
	private static final String NOTICE_ADDRESS_RELEASE = "http://game.example/api/get_notice";
	private static final String NOTICE_ADDRESS_TEST = "http://test.example/api/get_notice";
	private static final String PAY_CALLBACK_ADDRESS_RELEASE = "http://game.example/api/pay_tp_cb";
	private static final String PAY_CALLBACK_ADDRESS_TEST = "http://test.example/api/pay_tp_cb";

	/**
	 * This app-level id is passed, together with a position id, to every ad object: splash, banner
	 * and interstitial.
	 */
	public static final String PLATFORM_AD_ID = "YOUR_GDT_APP_ID";
	public static final String SPLASH_AD_DESC = "休闲游戏首选";

	// 广告位id，需要替换为应用平台领取到的id
	public static String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_POS_ID";

	public static String SPLASH_ID = "YOUR_SPLASH_POS_ID";

	public static String BANNER_ID = "YOUR_BANNER_POS_ID";
	public static int RUN_MODE = 1;
	public static int DEBUG_MODE = 0;

	public static int APP_ID = 51;
	public static int PLAFORM_ID = 10;
	public static int STORE_TYPE = 2;
	public static int EXIT_TYPE = 1;

	public static int DEFAULT_AD_FLAG = 1;
	public static int DEFAULT_MODULE_FLAG = 1;

	/**
	 * -1 means the value has not been set, so getAdFlag and getModuleFlag use the defaults.
	 */
	public static int AD_FLAG = -1;
	public static int MODULE_FLAG = -1;

	public static int getAdFlag() {
		// Only a positive value replaces the default. An AD_FLAG of -1 or 0 yields DEFAULT_AD_FLAG
		// (1), while an AD_FLAG of 2 yields 2, which AdManager treats as ads off because it checks
		// for exactly 1.
		return AD_FLAG>0 ? AD_FLAG : DEFAULT_AD_FLAG;
	}

	public static int getModuleFlag() {
		return MODULE_FLAG>0 ? MODULE_FLAG : DEFAULT_MODULE_FLAG;
	}
	public static int getCodeMode(){
		return Common.RUN_MODE;
	}
	public static int getDebugMode(){
		return Common.DEBUG_MODE;
	}

	/**
	 * Index 0 holds the test address and index 1 the release one. RUN_MODE must stay 0 or 1, or
	 * these lookups throw ArrayIndexOutOfBoundsException.
	 */
	private static final String LOGIN_ADDR[] = {LOGIN_ADDRESS_TEST,LOGIN_ADDRESS_RELEASE};
	private static final String NOTICE_ADDR[] = {NOTICE_ADDRESS_TEST,NOTICE_ADDRESS_RELEASE};
	private static final String EXCEPTION_ADDR[] = {EXCEPTION_HANDLE_ADDRESS_TEST,EXCEPTION_HANDLE_ADDRESS_RELEASE};
	private static final String CALLBACK_ADDR[] = {PAY_CALLBACK_ADDRESS_TEST,PAY_CALLBACK_ADDRESS_RELEASE};

	/**
	 * Shared text that callers pass between them through setTextException and getTextException. It
	 * starts empty.
	 */
	public static String textException = "";

	public static String getLoginAddr() {
		return LOGIN_ADDR[getCodeMode()];
	}
	public static String getNoticeAddr() {
		return NOTICE_ADDR[getCodeMode()];
	}

	public static String getExceptionAddr() {
		return EXCEPTION_ADDR[getCodeMode()];
	}

	public static void setTextException(String text)
	{
		textException = text;
	}
	public static String getTextException()
	{
		return textException;
	}
	public static String getCallBackUrl() {
		return CALLBACK_ADDR[getCodeMode()];
	}
}
