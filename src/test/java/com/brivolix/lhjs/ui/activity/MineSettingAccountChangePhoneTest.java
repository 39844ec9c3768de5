/*
 * Walks the phone change from the settings screen. A code the server issued for the old number,
 * entered on the old-phone step, starts the new-phone step and finishes the old one. A code issued
 * for the new number then changes the account both in the server's user row and in Config.user.
 * Each code is read back from the server with smsCode, so a step can use its code only after the
 * send request has reached the server.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.util.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The change of phone from the settings: the code sent to the old phone opens the new phone's
 * step; the code sent to the new phone changes the account at the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSettingAccountChangePhoneTest {

    /**
     * User 1's current account, which the old-phone step shows.
     */
    private static final String OLD = "13800000001";
    private static final String NEW = "13900000009";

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
    public void oldPhonesCodeThenNewPhoneChangesTheAccount() throws Exception {
        MineSettingActivity setting = open(MineSettingActivity.class, new Intent());
        click(setting.findViewById(R.id.rl_change_phone));
        MineSettingAccountChangeOldPhoneActivity old = open(MineSettingAccountChangeOldPhoneActivity.class);
        assertEquals(OLD, text(old, R.id.tv_mine_phone));
        click(old.findViewById(R.id.tv_getCode));
        TestServer.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // smsCode gives the code the server issued for that number; it is expected to be non-null
        // only once the send has gone through.
        assertNotNull(server.Server.smsCode(OLD));
        // The send button switches to a 60-second countdown right after a successful send.
        assertEquals("60S后重新获取", text(old, R.id.tv_getCode));
        ((EditText) old.findViewById(R.id.et_code)).setText(server.Server.smsCode(OLD));
        click(old.findViewById(R.id.tv_base_right));
        TestServer.awaitStarted(MineSettingAccountChangeNewPhoneActivity.class);
        // The old-phone step closes itself once it has started the next step.
        assertTrue(old.isFinishing());

        // Opened with an empty intent, so the new-phone step works without any extras from the old
        // step.
        MineSettingAccountChangeNewPhoneActivity next = open(MineSettingAccountChangeNewPhoneActivity.class, new Intent());
        ((EditText) next.findViewById(R.id.et_new_phone)).setText(NEW);
        click(next.findViewById(R.id.tv_getCode));
        // Waits on the server side, because no toast is checked before the code is read.
        TestServer.idleUntil(() -> server.Server.smsCode(NEW) != null);
        ((EditText) next.findViewById(R.id.et_code)).setText(server.Server.smsCode(NEW));
        click(next.findViewById(R.id.tv_base_right));
        TestServer.idleUntil(next::isFinishing);
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(NEW, server.Db.str(server.Server.db().get("users", "id", 1), "account"));
        // Config.user must carry the new account too, not only the server's user row.
        assertEquals(NEW, Config.user.getConsumer().getAccount());
    }
}
