package com.brivolix.lhjs.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.SocialSession;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.activity.CommunityInfoActivity;
import com.brivolix.lhjs.ui.activity.LoginActivity;
import com.brivolix.lhjs.ui.activity.MainActivity;
import com.brivolix.lhjs.ui.activity.MineAccountActivity;
import com.brivolix.lhjs.ui.activity.MineCollectionActivity;
import com.brivolix.lhjs.ui.activity.MineFeedBackActivity;
import com.brivolix.lhjs.ui.activity.MineSettingActivity;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.google.gson.JsonObject;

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

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's own pages as the home's 我的 tab opens them: the logout in 设置, the feedback, the
 * sign-in and its coins, the collections; and a logged-out user's taps, which ask for the login.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private ActivityController<MainActivity> home;

    @Before
    public void setUp() throws Exception {
        SocialSession.freshStart();
        TestServer.start();
        SocialSession.login();
    }

    @After
    public void tearDown() {
        home.pause().stop().destroy();
        SocialSession.logout();
        TestServer.stop();
    }

    /** The home on its 我的 tab. */
    private MineFragment openMine() throws Exception {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        Thread.sleep(600);
        main.findViewById(R.id.lay_myInfo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.started();
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("MineFragment");
    }

    /** Taps an entry of the tab (BaseFragment takes one tap per 800 ms) and gives the screen it opened. */
    private static Intent tap(MineFragment mine, int id, Class<?> opens) throws Exception {
        Thread.sleep(900);
        mine.getView().findViewById(id).performClick();
        Intent intent = TestServer.find(TestServer.started(), opens);
        assertNotNull(intent);
        return intent;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingLogsOut() throws Exception {
        MineFragment mine = openMine();
        assertEquals("王建国", ((TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString());
        MineSettingActivity setting = Robolectric.buildActivity(MineSettingActivity.class,
                tap(mine, R.id.img_setting, MineSettingActivity.class)).setup().get();
        setting.findViewById(R.id.tv_login_out).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗", ((TextView) confirm.findViewById(R.id.tv_title_name)).getText().toString());
        confirm.findViewById(R.id.tv_commit).performClick();
        TestServer.idleUntil(() -> setting.isFinishing());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Config.uId);
        assertNull(Config.user0);
        assertEquals("", SharedPreferencesUtil.getData(RuntimeEnvironment.getApplication(), "loginToken", ""));
        // the server ended the login token
        assertNull(server.Server.db().tokens.get("1"));
    }

    @Test
    public void feedbackIsSaved() throws Exception {
        MineFragment mine = openMine();
        MineFeedBackActivity feedback = Robolectric.buildActivity(MineFeedBackActivity.class,
                tap(mine, R.id.rl_idea_back, MineFeedBackActivity.class)).setup().get();
        int before = server.Server.db().all("feedbacks").size();
        feedback.findViewById(R.id.rl_submit).performClick();
        assertEquals("意见不可以为空哟", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.Server.db().all("feedbacks").size());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("血压记录希望能导出");
        ((EditText) feedback.findViewById(R.id.et_account)).setText("13800000001");
        Thread.sleep(600);
        feedback.findViewById(R.id.rl_submit).performClick();
        TestServer.idleUntil(() -> feedback.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.Server.db().get("feedbacks", "content", "血压记录希望能导出");
        assertEquals("1", saved.get("consumerId").getAsString());
        assertEquals("13800000001", saved.get("phone").getAsString());
    }

    @Test
    public void signInAddsCoinsOncePerDay() throws Exception {
        MineFragment mine = openMine();
        assertEquals("120", ((TextView) mine.getView().findViewById(R.id.tv_aihuiCoin)).getText().toString());
        MineAccountActivity account = Robolectric.buildActivity(MineAccountActivity.class,
                tap(mine, R.id.tv_sign, MineAccountActivity.class)).setup().get();
        RecyclerView days = (RecyclerView) account.findViewById(R.id.rc_sign);
        TestServer.idleUntil(() -> days.getAdapter().getItemCount() == 7);
        assertEquals("签到", text(account, R.id.tv_sign));
        assertEquals("120", text(account, R.id.tv_aihuiCoin));

        account.findViewById(R.id.ll_sign).performClick();
        TestServer.idleUntil(() -> "已签到".equals(text(account, R.id.tv_sign)) && ShadowDialog.getLatestDialog() != null);
        Dialog signed = ShadowDialog.getLatestDialog();
        assertEquals("已连续签到1天", ((TextView) signed.findViewById(R.id.tv_day)).getText().toString());
        assertEquals("+1积分", ((TextView) signed.findViewById(R.id.tv_coin_num)).getText().toString());
        assertEquals("121", text(account, R.id.tv_aihuiCoin));
        assertEquals(121, server.Server.db().get("users", "id", 1).get("aihuiCoin").getAsInt());

        // a second sign-in the same day is refused on the screen and adds nothing
        TestServer.idleUntil(() -> {
            SocialSession.layout(days.getRootView());
            return SocialSession.texts(days.getChildAt(0)).contains("已签到");
        });
        Thread.sleep(600);
        account.findViewById(R.id.ll_sign).performClick();
        assertEquals("您今日已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(121, server.Server.db().get("users", "id", 1).get("aihuiCoin").getAsInt());
    }

    @Test
    public void collectionOpensThePost() throws Exception {
        MineFragment mine = openMine();
        MineCollectionActivity collection = Robolectric.buildActivity(MineCollectionActivity.class,
                tap(mine, R.id.rl_mine_collection, MineCollectionActivity.class)).setup().get();
        RecyclerView list = (RecyclerView) collection.findViewById(R.id.rv_collection);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        SocialSession.layout(list.getRootView());
        assertEquals("[控糖第一个月的心得, 社区]", SocialSession.texts(list.getChildAt(0)).subList(0, 2).toString());
        Thread.sleep(600);
        list.getChildAt(0).performClick();
        Intent post = TestServer.find(TestServer.started(), CommunityInfoActivity.class);
        assertNotNull(post);
        assertEquals("3", post.getStringExtra("postId"));
    }

    @Test
    public void loggedOutTapsOpenLogin() throws Exception {
        SocialSession.logout();
        MineFragment mine = openMine();
        assertEquals("未登陆", ((TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("--", ((TextView) mine.getView().findViewById(R.id.tv_aihuiCoin)).getText().toString());
        int[] entries = {R.id.img_setting, R.id.tv_sign, R.id.rl_idea_back, R.id.rl_mine_collection, R.id.rl_mine_post};
        for (int entry : entries) {
            Thread.sleep(900);
            mine.getView().findViewById(entry).performClick();
            List<Intent> opened = new ArrayList<>(TestServer.started());
            assertEquals(1, opened.size());
            assertEquals(LoginActivity.class.getName(), opened.get(0).getComponent().getClassName());
            assertEquals("MineName", opened.get(0).getStringExtra("className"));
        }
    }
}
