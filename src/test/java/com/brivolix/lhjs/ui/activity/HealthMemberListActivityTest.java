/*
 * Walks through the family member list as the mine tab opens it, for user 1 on the test server. A
 * member is added on the info screen, whose commit reports the first missing field in the order
 * relation, name, age, sex, and each field is filled by picker index. With an ID card number
 * given, the save waits for a confirmation dialog. The note count taken beforehand shows that
 * nothing was stored early. The new member then appears in the reloaded list and opens a health
 * record without readings.
 */
package com.brivolix.lhjs.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.brivolix.lhjs.TestServer.awaitPicker;
import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.pick;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.text;
import static com.brivolix.lhjs.TestServer.texts;
import static com.brivolix.lhjs.TestServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The family members as the mine tab opens them (fromTo "1"): a member added through 新增 is
 * refused until relation, name, age and sex are given, and with an ID card number saved only once
 * the card dialog is confirmed; then it is listed and opens its own, still empty, health record.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthMemberListActivityTest {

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
    public void addedMemberIsListedAndOpensItsRecord() throws Exception {
        // fromTo "1" opens the list as the mine tab does, and the user has two seeded members.
        HealthMemberListActivity list = open(HealthMemberListActivity.class, new Intent().putExtra("fromTo", "1"));
        RecyclerView members = list.findViewById(R.id.rv_member);
        TestServer.idleUntil(() -> members.getAdapter().getItemCount() == 2);
        // Rows read as name, age with 岁, then sex.
        assertTrue(texts(row(members, 1)).contains("赵桂芳 79岁 女"));

        click(withText(list.getWindow().getDecorView(), "新增"));
        HealthUserInfoActivity info = open(HealthUserInfoActivity.class);
        // Number of members stored before the add, compared again while the card dialog is up.
        int notes = server.Server.db().all("notes").size();
        click(info.findViewById(R.id.tv_commit));
        assertEquals("请选择关系", ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.rl_relation));
        awaitPicker(info);
        // Relation index 4 is stored as type "4" and shown as 子女.
        pick(info, 4);
        click(info.findViewById(R.id.tv_commit));
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.tv_name)).setText("赵小明");
        click(info.findViewById(R.id.tv_commit));
        assertEquals("年龄不能为空", ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.rl_age));
        // Age index 11 gives age 12, because the age picker starts at 1.
        pick(info, 11);
        click(info.findViewById(R.id.tv_commit));
        assertEquals("性别不能为空", ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.rl_sex));
        // Sex index 0 is stored as "1" and shown as 男.
        pick(info, 0);

        // with an ID card number nothing is saved before the card dialog is confirmed
        ((EditText) info.findViewById(R.id.edit_id_card)).setText("110101201301010013");
        click(info.findViewById(R.id.tv_commit));
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        // Gives a save sent without confirmation time to reach the server before the count is
        // compared.
        Thread.sleep(300);
        assertEquals(notes, server.Server.db().all("notes").size());
        assertFalse(info.isFinishing());
        // Clicked directly on the dialog's own button.
        card.findViewById(R.id.tv_commit).performClick();
        // Confirming saves the member, and the list reloads to three rows.
        TestServer.idleUntil(() -> members.getAdapter().getItemCount() == 3);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
        JsonObject saved = server.Server.db().get("notes", "name", "赵小明");
        assertEquals("4", server.Db.str(saved, "type"));
        assertEquals("12", server.Db.str(saved, "age"));
        assertEquals("1", server.Db.str(saved, "sex"));
        assertEquals("110101201301010013", server.Db.str(saved, "idCard"));
        assertTrue(texts(row(members, "子女")).contains("赵小明 12岁 男"));

        click(row(members, "子女"));
        HealthRecordActivity record = open(HealthRecordActivity.class);
        TestServer.idleUntil(() -> text(record, R.id.tv_user_name).equals("赵小明"));
        assertEquals("子女", text(record, R.id.tv_relation));
        assertEquals("男", text(record, R.id.tv_user_sex));
        assertEquals("12岁", text(record, R.id.tv_user_age));
        // A new member has no readings, so the pressure field shows the empty-record text.
        assertEquals("您还没有记录数据", text(record, R.id.tv_blood_pressure));
    }
}
