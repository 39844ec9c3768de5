package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.brivolix.lhjs.HealthSteps.awaitPicker;
import static com.brivolix.lhjs.HealthSteps.click;
import static com.brivolix.lhjs.HealthSteps.login;
import static com.brivolix.lhjs.HealthSteps.pick;
import static com.brivolix.lhjs.HealthSteps.row;
import static com.brivolix.lhjs.HealthSteps.texts;
import static com.brivolix.lhjs.HealthSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The family members as the mine tab opens them (fromTo "1"): a member added through 新增 is
 * saved, listed, and opens its own, still empty, health record.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthMemberListActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        login();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private <T extends android.app.Activity> T open(Class<T> type) {
        Intent intent = TestServer.find(TestServer.started(), type);
        assertNotNull(type.getSimpleName() + " not started", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void addedMemberIsListedAndOpensItsRecord() throws Exception {
        HealthMemberListActivity list = Robolectric.buildActivity(HealthMemberListActivity.class,
                new Intent().putExtra("fromTo", "1")).setup().get();
        RecyclerView members = list.findViewById(R.id.rv_member);
        TestServer.idleUntil(() -> members.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(members, 1)).contains("赵桂芳 79岁 女"));

        click(withText(list.getWindow().getDecorView(), "新增"));
        HealthUserInfoActivity info = open(HealthUserInfoActivity.class);
        ((EditText) info.findViewById(R.id.tv_name)).setText("赵小明");
        click(info.findViewById(R.id.rl_relation));
        awaitPicker(info);
        pick(info, 4);
        click(info.findViewById(R.id.rl_age));
        pick(info, 11);
        click(info.findViewById(R.id.rl_sex));
        pick(info, 0);
        click(info.findViewById(R.id.tv_commit));
        TestServer.idleUntil(() -> members.getAdapter().getItemCount() == 3);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
        JsonObject saved = server.Server.db().get("notes", "name", "赵小明");
        assertEquals("4", server.Db.str(saved, "type"));
        assertEquals("12", server.Db.str(saved, "age"));
        assertEquals("1", server.Db.str(saved, "sex"));
        assertTrue(texts(row(members, "子女")).contains("赵小明 12岁 男"));

        click(row(members, "子女"));
        HealthRecordActivity record = open(HealthRecordActivity.class);
        TestServer.idleUntil(() -> text(record, R.id.tv_user_name).equals("赵小明"));
        assertEquals("子女", text(record, R.id.tv_relation));
        assertEquals("男", text(record, R.id.tv_user_sex));
        assertEquals("12岁", text(record, R.id.tv_user_age));
        assertEquals("您还没有记录数据", text(record, R.id.tv_blood_pressure));
    }
}
