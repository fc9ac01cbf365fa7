/*
 * Sends one blocking GET to Common's login address with the app and platform ids in the query, and
 * logs the whole answer under TAG. Nothing is parsed, returned or kept, and any I/O error goes to
 * the caller.
 */
package com.jalnedex;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class PlatformLoginUtil
{
	private static final String TAG = "PlatformLoginUtil";

	private static PlatformLoginUtil loginUtil = null;
	public static PlatformLoginUtil getInstance()
	{
		if(loginUtil == null)
		{
			loginUtil = new PlatformLoginUtil();
		}
		return loginUtil;
	}

	// 向游戏服务器取玩家的平台用户信息
	public void login() throws Exception
	{
		URL url = new URL(Common.getLoginAddr() + "?app_id=" + Common.APP_ID + "&platform_id=" + Common.PLAFORM_ID);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try
		{
			StringBuilder answer = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			// Lines are joined with no separator, so an answer of "{", newline, "}" is logged as
			// "{}".
			for(String line = reader.readLine(); line != null; line = reader.readLine())
			{
				answer.append(line);
			}
			reader.close();
			Log.i(TAG, "login answer: " + answer);
		}
		finally
		{
			connection.disconnect();
		}
	}
}
