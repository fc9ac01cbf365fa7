/*
 * Checks login against a local GameServer reached through the JVM's HTTP proxy properties. It also
 * checks that login throws IOException when nothing listens on the proxy port.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class PlatformLoginUtilTest
{
	@After
	public void restore()
	{
		// The proxy properties are JVM-wide, so leaving them set would route later tests' HTTP
		// here.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private static void proxyTo(int port)
	{
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@Test
	public void loginLogsTheServersAnswer() throws Exception
	{
		GameServer server = new GameServer(0);
		try
		{
			proxyTo(server.getPort());
			PlatformLoginUtil.getInstance().login();
			String answer = ShadowLog.getLogsForTag("PlatformLoginUtil").get(0).msg;
			// user_id is 1 because this fresh server's counter starts at 0 and this is its first
			// request; the two ids are echoed back from the query.
			assertEquals("login answer: {\"code\":0,\"data\":{\"user_id\":1,\"app_id\":\"51\",\"platform_id\":\"10\"}}", answer);
		}
		finally
		{
			server.stop();
		}
	}

	@Test
	public void loginThrowsWithNothingListening() throws Exception
	{
		// Port 0 takes a free port, and closing it leaves that port with no listener, so the
		// connection is refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		proxyTo(closed.getLocalPort());
		try
		{
			PlatformLoginUtil.getInstance().login();
			fail("login() answered with nothing listening");
		}
		catch(IOException expected)
		{
		}
	}
}
