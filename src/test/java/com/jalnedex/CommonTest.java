/*
 * Checks that Common's four server addresses switch from the test host to the game host as the
 * static RUN_MODE goes from 0 to 1. It also checks that the ad and module getters give their
 * defaults while the fields hold -1, and echo any other value set.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class CommonTest
{
	@After
	public void restore()
	{
		// These statics are shared by every test in the JVM, so each is put back: RUN_MODE to 1
		// and both flags to -1, the unset state the flag test starts from.
		Common.RUN_MODE = 1;
		Common.AD_FLAG = -1;
		Common.MODULE_FLAG = -1;
	}

	@Test
	public void addressesFollowRunMode()
	{
		Common.RUN_MODE = 0;
		assertEquals("http://test.example/api/get_tp_user_info", Common.getLoginAddr());
		assertEquals("http://test.example/api/get_notice", Common.getNoticeAddr());
		assertEquals("http://test.example/api/event", Common.getExceptionAddr());
		assertEquals("http://test.example/api/pay_tp_cb", Common.getCallBackUrl());
		Common.RUN_MODE = 1;
		assertEquals("http://game.example/api/get_tp_user_info", Common.getLoginAddr());
		assertEquals("http://game.example/api/get_notice", Common.getNoticeAddr());
		assertEquals("http://game.example/api/event", Common.getExceptionAddr());
		assertEquals("http://game.example/api/pay_tp_cb", Common.getCallBackUrl());
	}

	@Test
	public void flagsFallBackToTheirDefaultsWhileUnset()
	{
		assertEquals(Common.DEFAULT_AD_FLAG, Common.getAdFlag());
		assertEquals(Common.DEFAULT_MODULE_FLAG, Common.getModuleFlag());
		Common.AD_FLAG = 2;
		Common.MODULE_FLAG = 3;
		assertEquals(2, Common.getAdFlag());
		assertEquals(3, Common.getModuleFlag());
	}
}
