package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Looper;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forced logout: the saved login's token is no longer the user's latest (a login elsewhere),
 * so loginState/check answers another state; the login is cleared and LoginAbnormalActivity
 * opens, whose button leads to the login.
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

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        List<Intent> started = new ArrayList<>(TestServer.started());
        TestServer.open(MainActivity.class, TestServer.find(started, MainActivity.class));
        // the check runs on the splash already, or on the home
        TestServer.idleUntil(() -> {
            started.addAll(TestServer.started());
            return TestServer.find(started, LoginAbnormalActivity.class) != null;
        });
        Intent abnormal = TestServer.find(started, LoginAbnormalActivity.class);
        assertNotNull(abnormal);
        assertTrue((abnormal.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(0, Config.uId);
        assertEquals("", SharedPreferencesUtil.getData(RuntimeEnvironment.getApplication(), "loginToken", ""));

        TestServer.open(LoginAbnormalActivity.class, abnormal).findViewById(R.id.tv_true).performClick();
        assertNotNull(TestServer.find(TestServer.started(), LoginActivity.class));
    }
}
