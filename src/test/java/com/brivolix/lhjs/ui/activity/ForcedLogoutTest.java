package com.brivolix.lhjs.ui.activity;

import android.content.Intent;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The forced logout: the saved login's token is no longer the user's latest (a login elsewhere),
 * so loginState/check answers another state; the login is cleared and LoginAbnormalActivity
 * opens over the home, saying why, and its button leads to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void staleTokenOpensLoginAbnormal() throws Exception {
        // a later login of user 1 elsewhere
        server.Server.db().tokens.put("1", Config.loginToken + 1);
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "isOneOpen", false);
        // the day's open-screen advert already seen
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), Contans.OPEN_ADVERT, DateUtil.longToStr(System.currentTimeMillis(), "yyyy-MM-dd"));

        // the splash's two seconds, in real time while the backend answers: the splash opens
        // the home only, and the notice opens over the home
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        for (int i = 0; i < 21; i++) {
            TestServer.settle();
            Thread.sleep(100);
        }
        List<Intent> splash = TestServer.started();
        assertNull(TestServer.find(splash, LoginAbnormalActivity.class));
        TestServer.open(MainActivity.class, TestServer.find(splash, MainActivity.class));
        Intent abnormal = TestServer.awaitStarted(LoginAbnormalActivity.class);
        assertTrue((abnormal.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(0, Config.uId);
        assertEquals("", SharedPreferencesUtil.getData(RuntimeEnvironment.getApplication(), "loginToken", ""));

        LoginAbnormalActivity notice = TestServer.open(LoginAbnormalActivity.class, abnormal);
        assertTrue(TestServer.texts(notice.getWindow().getDecorView()).contains("您的账号已在其他设备登录，请重新登录"));
        notice.findViewById(R.id.tv_true).performClick();
        assertNotNull(TestServer.find(TestServer.started(), LoginActivity.class));
    }
}
