/*
 * Runs each entry of the home's 我的 tab under Robolectric against the local test backend, as the
 * user with id 1 or logged out. Every test opens the tab through openMine, taps an entry through
 * tap or a direct click, opens the screen from the intent that tap started, and then checks the
 * screen, the toasts and dialogs, the app's login state and the backend's stored rows. The backend
 * is started before and stopped after each test, so rows written by one test, such as a feedback
 * or a sign-in, are not seen by the next.
 */
package com.brivolix.lhjs.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.activity.CommunityInfoActivity;
import com.brivolix.lhjs.ui.activity.LoginActivity;
import com.brivolix.lhjs.ui.activity.MainActivity;
import com.brivolix.lhjs.ui.activity.MineAccountActivity;
import com.brivolix.lhjs.ui.activity.MineCollectionActivity;
import com.brivolix.lhjs.ui.activity.MineFeedBackActivity;
import com.brivolix.lhjs.ui.activity.MineRegisterActivity;
import com.brivolix.lhjs.ui.activity.MineSettingActivity;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.pick;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.text;
import static com.brivolix.lhjs.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The user's own pages as the home's 我的 tab opens them: the logout in 设置, the feedback, the
 * sign-in and its coins, the collections, the profile; and a logged-out user's taps, which ask for
 * the login.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Logs in as user 1; the tests later read that user's row back from the backend's users
        // table by id 1.
        TestServer.login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The home on its 我的 tab. */
    private MineFragment openMine() throws Exception {
        MainActivity main = TestServer.home();
        // The tab's fragment is looked up by its tag only after this click, so the click is what
        // puts it in the home.
        click(main.findViewById(R.id.lay_myInfo));
        // Drains the intents started while the home opened; the logged-out test relies on this
        // when it expects exactly one intent per tap.
        TestServer.started();
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("MineFragment");
    }

    /** Taps an entry of the tab (BaseFragment takes one tap per 800 ms) and gives the screen it opened. */
    private static Intent tap(MineFragment mine, int id, Class<?> opens) throws Exception {
        // 900 ms clears the 800 ms tap window with a margin, so a second tap in the same test is
        // not swallowed.
        Thread.sleep(900);
        mine.getView().findViewById(id).performClick();
        // Searches only the intents started since the last started() call, so a screen opened
        // earlier cannot satisfy the check.
        Intent intent = TestServer.find(TestServer.started(), opens);
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void settingLogsOut() throws Exception {
        MineFragment mine = openMine();
        // The name comes from user 1's profile, which shows that the tab loaded the logged-in
        // user.
        assertEquals("王建国", text(mine.getView(), R.id.tv_name));
        MineSettingActivity setting = open(MineSettingActivity.class, tap(mine, R.id.img_setting, MineSettingActivity.class));
        setting.findViewById(R.id.tv_login_out).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗", text(confirm.getWindow().getDecorView(), R.id.tv_title_name));
        confirm.findViewById(R.id.tv_commit).performClick();
        // The logout answer comes back asynchronously, so the test waits for the settings screen
        // to finish before it reads any state.
        TestServer.idleUntil(() -> setting.isFinishing());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // The local login is fully cleared: the id drops to 0, the cached user to null, and the
        // stored token to empty.
        assertEquals(0, Config.uId);
        assertNull(Config.user);
        assertEquals("", SharedPreferencesUtil.getData(RuntimeEnvironment.getApplication(), "loginToken", ""));
        // the server ended the login token
        assertNull(server.Server.db().tokens.get("1"));
    }

    @Test
    public void feedbackIsSaved() throws Exception {
        MineFragment mine = openMine();
        MineFeedBackActivity feedback = open(MineFeedBackActivity.class, tap(mine, R.id.rl_idea_back, MineFeedBackActivity.class));
        // The count is taken first so the test can prove that the refused empty submit wrote
        // nothing to the backend.
        int before = server.Server.db().all("feedbacks").size();
        click(feedback.findViewById(R.id.rl_submit));
        // An empty opinion is refused on the screen with a toast and never reaches the backend.
        assertEquals("意见不可以为空哟", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.Server.db().all("feedbacks").size());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("血压记录希望能导出");
        ((EditText) feedback.findViewById(R.id.et_account)).setText("13800000001");
        click(feedback.findViewById(R.id.rl_submit));
        TestServer.idleUntil(() -> feedback.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.Server.db().get("feedbacks", "content", "血压记录希望能导出");
        assertEquals("1", saved.get("consumerId").getAsString());
        assertEquals("13800000001", saved.get("phone").getAsString());
    }

    @Test
    public void signInAddsCoinsOncePerDay() throws Exception {
        MineFragment mine = openMine();
        // User 1 starts with 120 coins, the base for the 121 expected after one sign-in.
        assertEquals("120", text(mine.getView(), R.id.tv_aihuiCoin));
        MineAccountActivity account = open(MineAccountActivity.class, tap(mine, R.id.tv_sign, MineAccountActivity.class));
        RecyclerView days = account.findViewById(R.id.rc_sign);
        // The seven day items come from the backend; until they arrive, the sign-in state on the
        // screen is not final.
        TestServer.idleUntil(() -> days.getAdapter().getItemCount() == 7);
        assertEquals("签到", text(account, R.id.tv_sign));
        assertEquals("120", text(account, R.id.tv_aihuiCoin));

        click(account.findViewById(R.id.ll_sign));
        // Both the label and the result dialog must be present before the dialog is read; either
        // one alone could come first.
        TestServer.idleUntil(() -> "已签到".equals(text(account, R.id.tv_sign)) && ShadowDialog.getLatestDialog() != null);
        Dialog signed = ShadowDialog.getLatestDialog();
        assertEquals("已连续签到1天", text(signed.getWindow().getDecorView(), R.id.tv_day));
        assertEquals("+1积分", text(signed.getWindow().getDecorView(), R.id.tv_coin_num));
        // 120 + 1 = 121 on the screen and in the user's row, so the coin is both shown and stored.
        assertEquals("121", text(account, R.id.tv_aihuiCoin));
        assertEquals(121, server.Server.db().get("users", "id", 1).get("aihuiCoin").getAsInt());

        // a second sign-in the same day is refused on the screen and adds nothing
        TestServer.idleUntil(() -> texts(row(days, 0)).contains("已签到"));
        // This waits for the first day's item to show 已签到, so the refusal below comes from the
        // screen's own check and adds nothing.
        click(account.findViewById(R.id.ll_sign));
        assertEquals("您今日已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(121, server.Server.db().get("users", "id", 1).get("aihuiCoin").getAsInt());
    }

    @Test
    public void signInFromAnotherDayShowsTodaysCoins() throws Exception {
        MineFragment mine = openMine();
        MineAccountActivity account = open(MineAccountActivity.class, tap(mine, R.id.tv_sign, MineAccountActivity.class));
        RecyclerView days = account.findViewById(R.id.rc_sign);
        TestServer.idleUntil(() -> days.getAdapter().getItemCount() == 7);

        // the seventh day's item (10 coins) signs in for today, the first day: 1 coin
        click(row(days, 6));
        // The coins granted follow the day being signed (the first day, 1 coin), not the tapped
        // item's 10, so the total is again 121.
        TestServer.idleUntil(() -> "已签到".equals(text(account, R.id.tv_sign)) && ShadowDialog.getLatestDialog() != null);
        assertEquals("+1积分", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_coin_num));
        assertEquals("121", text(account, R.id.tv_aihuiCoin));
        assertEquals(121, server.Server.db().get("users", "id", 1).get("aihuiCoin").getAsInt());
    }

    @Test
    public void collectionOpensThePost() throws Exception {
        MineFragment mine = openMine();
        MineCollectionActivity collection = open(MineCollectionActivity.class, tap(mine, R.id.rl_mine_collection, MineCollectionActivity.class));
        RecyclerView list = collection.findViewById(R.id.rv_collection);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The first two texts of the row are the post's title and its section.
        assertEquals("[控糖第一个月的心得, 社区]", texts(row(list, 0)).subList(0, 2).toString());
        click(row(list, 0));
        Intent post = TestServer.find(TestServer.started(), CommunityInfoActivity.class);
        assertNotNull(post);
        // The collected post's id, 3, is handed to the post screen as a string extra.
        assertEquals("3", post.getStringExtra("postId"));
    }

    @Test
    public void profileKeepsSexAndBirthday() throws Exception {
        MineFragment mine = openMine();
        MineRegisterActivity profile = open(MineRegisterActivity.class, tap(mine, R.id.tv_name, MineRegisterActivity.class));
        assertEquals("男", text(profile, R.id.tv_sex));
        click(profile.findViewById(R.id.tv_sex));
        // The second option is picked, and the backend stores it as sex "2", shown as 女.
        pick(profile, 1);
        click(profile.findViewById(R.id.tv_birthday));
        // Zero-based picker positions: 85, 4 and 14 come out as 1985-05-15 in the assertions
        // below.
        pick(profile, 85, 4, 14);
        click(profile.findViewById(R.id.tv_submit));
        TestServer.idleUntil(profile::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.Server.db().get("users", "id", 1);
        assertEquals("2", server.Db.str(user, "sex"));
        // The birthday is stored as a timestamp, so it is formatted back to a date before it is
        // compared.
        assertEquals("1985-05-15", DateUtil.stampToDate(server.Db.str(user, "birthDate"), "yyyy-MM-dd"));

        // shown again when the profile opens again
        MineRegisterActivity again = open(MineRegisterActivity.class, tap(mine, R.id.tv_name, MineRegisterActivity.class));
        // A fresh profile screen shows both changed values, so they survived the round trip
        // through the backend.
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("1985-05-15", text(again, R.id.tv_birthday));
    }

    @Test
    public void loggedOutTapsOpenLogin() throws Exception {
        // Logs out before the tab opens, so the tab draws its logged-out state.
        TestServer.logout();
        MineFragment mine = openMine();
        // When logged out, the name and coins show placeholders instead of values.
        assertEquals("未登陆", text(mine.getView(), R.id.tv_name));
        assertEquals("--", text(mine.getView(), R.id.tv_aihuiCoin));
        int[] entries = {R.id.img_setting, R.id.tv_sign, R.id.rl_idea_back, R.id.rl_mine_collection, R.id.rl_mine_post};
        for (int entry : entries) {
            // The tap window again, since the five entries are clicked in quick succession.
            Thread.sleep(900);
            mine.getView().findViewById(entry).performClick();
            List<Intent> opened = TestServer.started();
            // Exactly one intent per tap: the login and nothing else, tagged with the tab's name
            // MineName.
            assertEquals(1, opened.size());
            assertEquals(LoginActivity.class.getName(), opened.get(0).getComponent().getClassName());
            assertEquals("MineName", opened.get(0).getStringExtra("className"));
        }
    }
}
