package com.brivolix.lhjs.callback.http;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.activity.RecoveryPlayDepartInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * How a failed request reaches the user (HttpCallBack over JsonCallback), on a plan's screen: no
 * answer at all, or no network, says so, and nothing is taken. (An answer with result other than
 * 1 shows the server's msg: RecoveryPlanTest and others.)
 */
@RunWith(RobolectricTestRunner.class)
public class HttpCallBackTest {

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
    public void noAnswerOrNoNetworkIsSaid() throws Exception {
        // as the home and the department's list open it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecoveryPlayDepartInfoActivity.class).putExtra("diseaseId", "3");
        RecoveryPlayDepartInfoActivity plan = TestServer.open(RecoveryPlayDepartInfoActivity.class, intent);
        TestServer.idleUntil(() -> text(plan, R.id.tv_use_play).equals("开始使用此方案"));

        server.Server.stop();
        click(plan.findViewById(R.id.tv_use_play));
        TestServer.idleUntil(() -> ShadowToast.showedToast("请求错误，请稍后重试"));
        assertTrue(ShadowToast.showedToast("请求错误，请稍后重试"));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        click(plan.findViewById(R.id.tv_use_play));
        TestServer.idleUntil(() -> ShadowToast.showedToast("请检查您的网络设置"));
        assertTrue(ShadowToast.showedToast("请检查您的网络设置"));
        assertEquals("开始使用此方案", text(plan, R.id.tv_use_play));
        assertEquals("未使用", text(plan, R.id.tv_use));
    }
}
