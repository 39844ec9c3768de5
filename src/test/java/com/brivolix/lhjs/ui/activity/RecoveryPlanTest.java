/*
 * Drives the recovery-plan screens under Robolectric against TestServer's in-process backend,
 * whose database the tests seed and read directly through server.Server.db(). Each test brings the
 * server up in setUp and down in tearDown. openHome stores the home fragment's view in the home
 * field, and assertHomeShows reads that field later, so openHome must run first. planOf checks
 * what the server recorded rather than what the screen shows. planFor drives the disease label
 * screen to the per-disease plan dialog.
 */
package com.brivolix.lhjs.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.dialog.RecoveryDiseaseLabelDialog;
import com.brivolix.lhjs.util.Config;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Choosing a recovery plan and taking it: for one of the user's diseases (the home's button, the
 * disease list, the plan's dialog; a disease with no plan gets the server's message), or from all
 * plans by department (the home's module, the plan screen's button, with the login it asks for);
 * afterwards the home shows the plan taken.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoveryPlanTest {

    /**
     * Root view of the home's RecoveryFragment, set by openHome and null until then;
     * assertHomeShows reads it after a plan is taken, while the home is still alive under the plan
     * screens.
     */
    private View home;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private void openHome() throws Exception {
        // The fragment is looked up by its tag in the activity TestServer.home() returns;
        // getView() would be null if the fragment had not built its view yet.
        home = TestServer.home().getSupportFragmentManager().findFragmentByTag("RecoveryFragment").getView();
        // Waits until the no-plan panel is visible and the module list has an adapter, meaning the
        // home's first load has landed, before anything on it is clicked.
        TestServer.idleUntil(() -> home.findViewById(R.id.rl_no_play).getVisibility() == View.VISIBLE
                && ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter() != null);
        // The returned list is dropped; the call is made only for what it does inside TestServer.
        TestServer.started();
    }

    /** The plan the server holds for a user, or null. */
    private static String planOf(String userId) {
        // Finds the planUses row for this userId; a user with no row has taken no plan, which is
        // the null branch below.
        JsonObject use = server.Server.db().get("planUses", "userId", userId);
        // rehabilitationId is read as a string, so the tests compare it with "2" or "3", not with
        // numbers.
        return use == null ? null : use.get("rehabilitationId").getAsString();
    }

    private void assertHomeShows(String plan) throws Exception {
        // The home title changes only after an asynchronous reload, so the test polls until it
        // matches before asserting the exact values.
        TestServer.idleUntil(() -> text(home, R.id.tv_play_title).equals(plan));
        assertEquals(plan, text(home, R.id.tv_play_title));
        // With a plan taken, the in-use panel replaces the no-plan panel; both visibilities are
        // checked so the two cannot show together.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_use_play).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_no_play).getVisibility());
    }

    /** Chooses the disease in the list and confirms it: the dialog with that disease's plan. */
    private Dialog planFor(RecoveryDiseaseLabelActivity labels, String disease) throws Exception {
        // Resets Robolectric's dialog record so getLatestDialog cannot return the dialog from an
        // earlier call of this helper.
        ShadowDialog.reset();
        // Selects the row whose text names the disease, then confirms with the title bar's right
        // button.
        click(row((RecyclerView) labels.findViewById(R.id.rc_disease_label), disease));
        click(labels.findViewById(R.id.tv_base_right));
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RecoveryDiseaseLabelDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void takesThePlanForOneOfTheUsersDiseases() throws Exception {
        // the user also follows a disease for which there is no plan
        server.Server.db().get("focus", "userId", "1").getAsJsonArray("diseaseList").add(new JsonParser().parse("{\"id\":\"2\",\"name\":\"冠心病\"}"));
        // The extra followed disease is seeded before the login and the home load, so the label
        // screen lists it.
        TestServer.login(1);
        openHome();
        home.findViewById(R.id.btn_get_play).performClick();
        RecoveryDiseaseLabelActivity labels = open(RecoveryDiseaseLabelActivity.class);
        // Three rows: the disease just seeded plus the user's other followed diseases.
        assertEquals(3, ((RecyclerView) labels.findViewById(R.id.rc_disease_label)).getAdapter().getItemCount());

        // no plan for it: the server's message, nothing taken
        Dialog none = planFor(labels, "冠心病");
        // The dialog still opens for a disease with no plan and shows the disease name in 《》,
        // where a disease with a plan shows the plan's title.
        assertEquals("《冠心病》", text(none.getWindow().getDecorView(), R.id.tv_disease_title));
        none.findViewById(R.id.tv_confirm).performClick();
        // The server's refusal comes back as a toast; waiting for it means the request has
        // returned.
        TestServer.idleUntil(() -> ShadowToast.showedToast("方案不存在"));
        assertTrue(ShadowToast.showedToast("方案不存在"));
        // On a refused choice the label screen stays open and the server records no plan, so the
        // user can still pick another disease.
        assertFalse(labels.isFinishing());
        assertNull(planOf("1"));

        Dialog dialog = planFor(labels, "糖尿病");
        assertEquals("《糖尿病控糖方案》", text(dialog.getWindow().getDecorView(), R.id.tv_disease_title));
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Success finishes the label screen, so the wait is on that rather than on the toast.
        TestServer.idleUntil(labels::isFinishing);
        assertTrue(ShadowToast.showedToast("设置成功"));
        // The diabetes plan has id 2 in the seeded data.
        assertEquals("2", planOf("1"));
        assertHomeShows("糖尿病控糖方案");
        // tv_use_num shows the plan's user count as the home reads it after the take, 2 here.
        assertEquals("2", text(home, R.id.tv_use_num));
    }

    @Test
    public void takesAPlanFromAllPlansAfterTheLoginItAsksFor() throws Exception {
        // No login in this test, so the plan screen's button has to ask for one later.
        openHome();
        row((RecyclerView) home.findViewById(R.id.recycler_view), "康复方案").performClick();
        RecoveryPlayAllActivity all = open(RecoveryPlayAllActivity.class);
        RecyclerView groups = all.findViewById(R.id.rc_depart_first);
        RecyclerView departs = all.findViewById(R.id.rc_depart_second);
        // Waits for the first-level department list; the second list's count is asserted right
        // after without a wait of its own.
        TestServer.idleUntil(() -> groups.getAdapter().getItemCount() > 0);
        assertEquals(2, departs.getAdapter().getItemCount());
        // Group rows carry a count in parentheses, as in 外科(1); the department chosen under it
        // starts RecoveryPlayDepartActivity with departId 3.
        row(groups, "外科(1)").performClick();
        row(departs, "骨科").performClick();
        Intent departIntent = TestServer.find(TestServer.started(), RecoveryPlayDepartActivity.class);
        assertEquals("3", departIntent.getStringExtra("departId"));

        RecoveryPlayDepartActivity depart = open(RecoveryPlayDepartActivity.class, departIntent);
        assertEquals("骨科", text(depart, R.id.tv_base_title));
        RecyclerView plans = depart.findViewById(R.id.rc_depart_play);
        TestServer.idleUntil(() -> plans.getAdapter().getItemCount() > 0);
        row(plans, "膝关节康复训练").performClick();

        RecoveryPlayDepartInfoActivity plan = open(RecoveryPlayDepartInfoActivity.class);
        // The usage label and the title are both set from the plan's load, so the wait covers both
        // before the exact values are asserted.
        TestServer.idleUntil(() -> text(plan, R.id.tv_use).equals("未使用") && text(plan, R.id.tv_play_title).length() > 0);
        assertEquals("膝关节康复训练", text(plan, R.id.tv_play_title));
        // No users before the take; the same label reads 1人正在使用 after it.
        assertEquals("0人正在使用", text(plan, R.id.tv_use_num));
        assertEquals("开始使用此方案", text(plan, R.id.tv_use_play));
        assertEquals(1, ((RecyclerView) plan.findViewById(R.id.rc_play)).getAdapter().getItemCount());

        // logged out, the button asks for the login, which comes back to this screen
        plan.findViewById(R.id.tv_use_play).performClick();
        // The login is started with className RecoveryPlayName, which is how the flow returns to
        // the plan screen afterwards.
        Intent loginIntent = TestServer.find(TestServer.started(), LoginActivity.class);
        assertEquals("RecoveryPlayName", loginIntent.getStringExtra("className"));
        LoginActivity login = open(LoginActivity.class, loginIntent);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        // Requesting a code makes the in-process server hold an SMS code for this phone, which the
        // test reads back instead of receiving a message.
        click(login.findViewById(R.id.tv_getCode));
        TestServer.idleUntil(() -> server.Server.smsCode("13800000001") != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(server.Server.smsCode("13800000001"));
        click(login.findViewById(R.id.tv_login));
        TestServer.idleUntil(login::isFinishing);
        // Config.uId is the static user id the app holds after login; this phone belongs to user 1
        // in the seeded data.
        assertEquals(1, Config.uId);

        // The second press, now logged in, takes the plan; the button text changes once the server
        // accepts it.
        click(plan.findViewById(R.id.tv_use_play));
        TestServer.idleUntil(() -> text(plan, R.id.tv_use_play).equals("方案使用中"));
        assertEquals("使用中", text(plan, R.id.tv_use));
        assertEquals("1人正在使用", text(plan, R.id.tv_use_num));
        // Plan id 3 is the knee plan just taken, and the home under the plan screens shows it too.
        assertEquals("3", planOf("1"));
        assertHomeShows("膝关节康复训练");
    }
}
