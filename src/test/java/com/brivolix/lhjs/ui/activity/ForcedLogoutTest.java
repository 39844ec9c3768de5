package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Looper;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void staleTokenOpensLoginAbnormal() throws Exception {
        // this device's login of user 1, then a later one elsewhere
        server.Server.db().tokens.put("1", 2000L);
        Config.uId = 1;
        Config.loginToken = 1000L;
        Config.user0 = null;
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "isOneOpen", false);
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "loginToken", "1000");
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "uId", 1);

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        List<Intent> started = new ArrayList<>(TestServer.started());
        Intent home = TestServer.find(started, MainActivity.class);
        assertNotNull(home);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, home).setup();
        TestServer.idleUntil(() -> {
            started.addAll(TestServer.started());
            return TestServer.find(started, LoginAbnormalActivity.class) != null;
        });
        Intent abnormal = TestServer.find(started, LoginAbnormalActivity.class);
        assertNotNull(abnormal);
        assertTrue((abnormal.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(0, Config.uId);
        assertEquals("", SharedPreferencesUtil.getData(RuntimeEnvironment.getApplication(), "loginToken", ""));

        LoginAbnormalActivity screen = Robolectric.buildActivity(LoginAbnormalActivity.class, abnormal).setup().get();
        screen.findViewById(R.id.tv_true).performClick();
        assertNotNull(TestServer.find(TestServer.started(), LoginActivity.class));
        main.pause().stop().destroy();
    }
}
