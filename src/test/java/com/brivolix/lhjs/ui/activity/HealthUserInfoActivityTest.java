package com.brivolix.lhjs.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.brivolix.lhjs.HealthSteps.awaitPicker;
import static com.brivolix.lhjs.HealthSteps.click;
import static com.brivolix.lhjs.HealthSteps.login;
import static com.brivolix.lhjs.HealthSteps.pick;
import static com.brivolix.lhjs.HealthSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A new member from the member list's 新增: refused until relation, name, age and sex are given;
 * with an ID card number it is saved only once the card dialog is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthUserInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        login();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void incompleteRefusedIdCardConfirmed() throws Exception {
        HealthMemberListActivity list = Robolectric.buildActivity(HealthMemberListActivity.class,
                new Intent().putExtra("fromTo", "1")).setup().get();
        click(withText(list.getWindow().getDecorView(), "新增"));
        Intent intent = TestServer.find(TestServer.started(), HealthUserInfoActivity.class);
        assertNotNull(intent);
        HealthUserInfoActivity info = Robolectric.buildActivity(HealthUserInfoActivity.class, intent).setup().get();
        int notes = server.Server.db().all("notes").size();

        click(info.findViewById(R.id.tv_commit));
        assertEquals("请选择关系", ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.rl_relation));
        awaitPicker(info);
        pick(info, 3);
        click(info.findViewById(R.id.tv_commit));
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.tv_name)).setText("孙丽");
        click(info.findViewById(R.id.tv_commit));
        assertEquals("年龄不能为空", ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.rl_age));
        pick(info, 49);
        click(info.findViewById(R.id.tv_commit));
        assertEquals("性别不能为空", ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.rl_sex));
        pick(info, 1);

        ((EditText) info.findViewById(R.id.edit_id_card)).setText("110101197501010021");
        click(info.findViewById(R.id.tv_commit));
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        Thread.sleep(300);
        assertEquals(notes, server.Server.db().all("notes").size());
        assertFalse(info.isFinishing());

        card.findViewById(R.id.tv_commit).performClick();
        TestServer.idleUntil(info::isFinishing);
        JsonObject saved = server.Server.db().get("notes", "name", "孙丽");
        assertEquals("3", server.Db.str(saved, "type"));
        assertEquals("50", server.Db.str(saved, "age"));
        assertEquals("2", server.Db.str(saved, "sex"));
        assertEquals("110101197501010021", server.Db.str(saved, "idCard"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }
}
