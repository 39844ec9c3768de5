package com.brivolix.lhjs.callback.http;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.RecoverySteps;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.activity.RecoveryDiseaseLabelActivity;
import com.brivolix.lhjs.ui.activity.RecoveryPlayDepartInfoActivity;
import com.brivolix.lhjs.ui.dialog.RecoveryDiseaseLabelDialog;
import com.brivolix.lhjs.util.Config;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.brivolix.lhjs.RecoverySteps.closeAll;
import static com.brivolix.lhjs.RecoverySteps.loginAs;
import static com.brivolix.lhjs.RecoverySteps.logout;
import static com.brivolix.lhjs.RecoverySteps.open;
import static com.brivolix.lhjs.RecoverySteps.row;
import static com.brivolix.lhjs.RecoverySteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * How a failed request reaches the user (HttpCallBack over JsonCallback), on the plan screens: an
 * answer with result other than 1 shows the server's msg; no answer at all, or no network, says
 * so; in each case nothing is taken.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpCallBackTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        loginAs(1, "13800000001");
    }

    @After
    public void tearDown() {
        closeAll();
        TestServer.stop();
        logout();
    }

    @Test
    public void theServersMessageReachesTheUser() throws Exception {
        // the user also follows a disease for which there is no plan
        server.Server.db().get("focus", "userId", "1").getAsJsonArray("diseaseList").add(new JsonParser().parse("{\"id\":\"2\",\"name\":\"冠心病\"}"));
        View home = RecoverySteps.home().getSupportFragmentManager().findFragmentByTag("RecoveryFragment").getView();
        TestServer.idleUntil(() -> Config.user0 != null && home.findViewById(R.id.rl_no_play).getVisibility() == View.VISIBLE);
        TestServer.started();
        home.findViewById(R.id.btn_get_play).performClick();
        RecoveryDiseaseLabelActivity labels = open(RecoveryDiseaseLabelActivity.class,
                TestServer.find(TestServer.started(), RecoveryDiseaseLabelActivity.class));
        row((RecyclerView) labels.findViewById(R.id.rc_disease_label), "冠心病", R.id.tv_name).performClick();
        labels.findViewById(R.id.tv_base_right).performClick();
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RecoveryDiseaseLabelDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("《冠心病》", text(dialog.getWindow().getDecorView(), R.id.tv_disease_title));

        dialog.findViewById(R.id.tv_confirm).performClick();
        TestServer.idleUntil(() -> ShadowToast.showedToast("方案不存在"));
        assertTrue(ShadowToast.showedToast("方案不存在"));
        assertFalse(labels.isFinishing());
        assertNull(server.Server.db().get("planUses", "userId", "1"));
    }

    @Test
    public void noAnswerOrNoNetworkIsSaid() throws Exception {
        // as the home and the department's list open it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecoveryPlayDepartInfoActivity.class).putExtra("diseaseId", "3");
        RecoveryPlayDepartInfoActivity plan = open(RecoveryPlayDepartInfoActivity.class, intent);
        TestServer.idleUntil(() -> text(plan, R.id.tv_use_play).equals("开始使用此方案"));

        TestServer.stop();
        Thread.sleep(600);
        plan.findViewById(R.id.tv_use_play).performClick();
        TestServer.idleUntil(() -> ShadowToast.showedToast("请求错误，请稍后重试"));
        assertTrue(ShadowToast.showedToast("请求错误，请稍后重试"));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Thread.sleep(600);
        plan.findViewById(R.id.tv_use_play).performClick();
        TestServer.idleUntil(() -> ShadowToast.showedToast("请检查您的网络设置"));
        assertTrue(ShadowToast.showedToast("请检查您的网络设置"));
        assertEquals("开始使用此方案", text(plan, R.id.tv_use_play));
        assertEquals("未使用", text(plan, R.id.tv_use));
    }
}
