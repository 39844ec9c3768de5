package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login the guide opens (className "GuideName"): a wrong SMS code shows the server's message
 * and saves nothing; the code the server issued logs in, saves the login and opens the home.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13800000001";

    @Before
    public void setUp() throws Exception {
        Config.uId = 0;
        Config.user0 = null;
        Config.loginToken = 0;
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void smsCodeLogin() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class,
                TestServer.find(TestServer.started(), GuideActivity.class)).setup().get();
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_start).getVisibility());
        guide.findViewById(R.id.tv_start).performClick();
        Intent loginIntent = TestServer.find(TestServer.started(), LoginActivity.class);
        assertEquals("GuideName", loginIntent.getStringExtra("className"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        login.findViewById(R.id.tv_getCode).performClick();
        TestServer.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.Server.smsCode(PHONE);
        assertNotNull(code);

        // a wrong code: the server's message, no login
        ((EditText) login.findViewById(R.id.et_code)).setText(code.equals("0000") ? "1111" : "0000");
        Thread.sleep(600); // BaseActivity takes one click per 500 ms
        login.findViewById(R.id.tv_login).performClick();
        TestServer.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Config.uId);
        assertEquals("", SharedPreferencesUtil.getData(login, "loginToken", ""));

        // the issued code: the login is saved and the home opens
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        Thread.sleep(600);
        login.findViewById(R.id.tv_login).performClick();
        List<Intent> after = new ArrayList<>();
        TestServer.idleUntil(() -> {
            after.addAll(TestServer.started());
            return TestServer.find(after, MainActivity.class) != null;
        });
        assertNotNull(TestServer.find(after, MainActivity.class));
        assertTrue(login.isFinishing());
        assertEquals(1, Config.uId);
        assertEquals(PHONE, Config.user0.getConsumer().getAccount());
        assertTrue(Config.loginToken != 0);
        assertEquals("" + Config.loginToken, SharedPreferencesUtil.getData(RuntimeEnvironment.getApplication(), "loginToken", ""));
        assertEquals(1, SharedPreferencesUtil.getData(RuntimeEnvironment.getApplication(), "uId", 0));
        assertEquals(PHONE, SharedPreferencesUtil.getData(RuntimeEnvironment.getApplication(), "account", ""));
    }
}
