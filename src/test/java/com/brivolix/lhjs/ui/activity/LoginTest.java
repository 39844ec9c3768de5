package com.brivolix.lhjs.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.dialog.FirstLoginDialog;
import com.brivolix.lhjs.ui.dialog.WeiXinRegisterDialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.brivolix.lhjs.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login the guide opens (className "GuideName"): a wrong SMS code shows the server's message
 * and saves nothing; the code the server issued logs in, saves the login and opens the home. After
 * a first login the home shows its notice once; a restart restores the login as it stands. A
 * disease a new user finds by name joins the followed ones under that name.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13800000001";

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void smsCodeLogin() throws Exception {
        // as the splash opens it on the first launch
        GuideActivity guide = TestServer.open(GuideActivity.class, new Intent().putExtra("type", 1));
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_start).getVisibility());
        guide.findViewById(R.id.tv_start).performClick();
        Intent loginIntent = TestServer.find(TestServer.started(), LoginActivity.class);
        assertEquals("GuideName", loginIntent.getStringExtra("className"));

        LoginActivity login = TestServer.open(LoginActivity.class, loginIntent);
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        click(login.findViewById(R.id.tv_getCode));
        TestServer.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.Server.smsCode(PHONE);
        assertNotNull(code);

        // a wrong code: the server's message, no login
        ((EditText) login.findViewById(R.id.et_code)).setText(code.equals("0000") ? "1111" : "0000");
        click(login.findViewById(R.id.tv_login));
        TestServer.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Config.uId);
        assertEquals("", SharedPreferencesUtil.getData(login, "loginToken", ""));

        // the issued code: the login is saved and the home opens
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        click(login.findViewById(R.id.tv_login));
        TestServer.awaitStarted(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(1, Config.uId);
        assertEquals(PHONE, Config.user.getConsumer().getAccount());
        assertTrue(Config.loginToken != 0);
        assertEquals("" + Config.loginToken, SharedPreferencesUtil.getData(RuntimeEnvironment.getApplication(), "loginToken", ""));
        assertEquals(1, SharedPreferencesUtil.getData(RuntimeEnvironment.getApplication(), "uId", 0));
        assertEquals(PHONE, SharedPreferencesUtil.getData(RuntimeEnvironment.getApplication(), "account", ""));
    }

    @Test
    public void firstLoginNoticeOnce() throws Exception {
        // user 3 has not yet acknowledged a first login (oneReg "0")
        TestServer.login(3);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof WeiXinRegisterDialog);
        home.pause().resume();
        assertSame(notice, ShadowDialog.getLatestDialog());
        // its button marks the account and opens the welcome notice
        click(notice.findViewById(R.id.tv_me_known));
        assertTrue(ShadowDialog.getLatestDialog() instanceof FirstLoginDialog);
        TestServer.idleUntil(() -> "1".equals(Config.user.getConsumer().getOneReg()));
        assertEquals("1", server.Db.str(server.Server.db().get("users", "id", 3), "oneReg"));
        home.pause().stop().destroy();

        // the next login: no notice
        ShadowDialog.reset();
        TestServer.login(3);
        TestServer.home();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void restartRestoresTheLoginAsItStands() throws Exception {
        // a user with no name, who changes to a new phone
        String newPhone = "13912345678";
        server.Server.db().get("users", "id", 1).addProperty("name", "");
        TestServer.login(1);
        MineSettingAccountChangeNewPhoneActivity change = TestServer.open(MineSettingAccountChangeNewPhoneActivity.class, new Intent());
        ((EditText) change.findViewById(R.id.et_new_phone)).setText(newPhone);
        click(change.findViewById(R.id.tv_getCode));
        TestServer.idleUntil(() -> server.Server.smsCode(newPhone) != null);
        ((EditText) change.findViewById(R.id.et_code)).setText(server.Server.smsCode(newPhone));
        click(change.findViewById(R.id.tv_base_right));
        TestServer.idleUntil(change::isFinishing);

        // a restart: the saved login, on the new phone, with the masked phone for the name
        TestServer.logout();
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity main = TestServer.home();
        TestServer.idleUntil(() -> Config.user != null);
        assertEquals(newPhone, Config.user.getConsumer().getAccount());
        click(main.findViewById(R.id.lay_myInfo));
        assertEquals("139****678", TestServer.text(main.getSupportFragmentManager().findFragmentByTag("MineFragment").getView(), R.id.tv_name));
    }

    @Test
    public void turnedHomeKeepsTheLogin() throws Exception {
        // the system recreates the home (the device turned): the user stays logged in
        TestServer.login(1);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        home.recreate();
        assertEquals(1, Config.uId);
        assertNotNull(Config.user);
        home.pause().stop().destroy();
    }

    @Test
    public void diseaseFoundByNameIsFollowedUnderItsName() throws Exception {
        TestServer.login(2);
        LoginAttentionActivity attention = TestServer.open(LoginAttentionActivity.class, new Intent());
        click(attention.findViewById(R.id.btn_add));
        LoginAttentionAddActivity add = TestServer.open(LoginAttentionAddActivity.class);
        // typed a moment after the screen opened, as the search waits a second for the typing to end
        Thread.sleep(1200);
        ((EditText) add.findViewById(R.id.edt_search)).setText("糖尿");
        TestServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow results = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = results.getContentView().findViewById(R.id.rc_search_disease);
        assertEquals("糖尿病 | 内分泌科", TestServer.text(TestServer.row(list, 0), R.id.tv_type));
        click(TestServer.row(list, 0));
        assertTrue(add.isFinishing());
        assertTrue(TestServer.texts(attention.findViewById(R.id.id_Attention_layout)).toString(),
                TestServer.texts(attention.findViewById(R.id.id_Attention_layout)).contains("糖尿病"));
    }
}
