/*
 * Follows one report of user 1 from the home screen's 健康档案 module, through the member list and the
 * own health record, to the report list and its picture screen. The rename dialog and the delete
 * confirmation both act on the server. The test waits for the picture screen and for the report
 * list, still open underneath, to reflect each change.
 */
package com.brivolix.lhjs.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;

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
import static com.brivolix.lhjs.TestServer.rows;
import static com.brivolix.lhjs.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The reports of a health record (健康档案 › 我的报告): each day's report pictures with their
 * names; a picture opens the report screen, where its name is changed and the report deleted,
 * and the list follows.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthMyReportActivityTest {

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
    public void listsRenamesAndDeletesAReport() throws Exception {
        TestServer.module(TestServer.home(), "健康档案").performClick();
        HealthMemberListActivity members = open(HealthMemberListActivity.class);
        RecyclerView memberList = members.findViewById(R.id.rv_member);
        TestServer.idleUntil(() -> memberList.getAdapter().getItemCount() > 0);
        click(row(memberList, "本人"));
        HealthRecordActivity record = open(HealthRecordActivity.class);
        click(record.findViewById(R.id.rl_report));
        HealthMyReportActivity reports = open(HealthMyReportActivity.class);
        RecyclerView list = reports.findViewById(R.id.rv_my_report);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Rows come back as date|name, and the first is the seeded blood count report.
        assertEquals("2025-02-20|血常规", rows(list).get(0));

        // Each day's row holds its own list of pictures, and the first picture opens the report
        // screen.
        RecyclerView pictures = row(list, 0).findViewById(R.id.rv_picture);
        click(row(pictures, 0));
        HealthMyReportPictureActivity picture = open(HealthMyReportPictureActivity.class);
        assertEquals("血常规", text(picture, R.id.tv_remark));

        // The name row opens a dialog with a text field, and its commit sends the new name.
        click(picture.findViewById(R.id.rl_remark));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_content)).setText("血常规复查");
        click(rename.findViewById(R.id.tv_commit));
        TestServer.idleUntil(() -> text(picture, R.id.tv_remark).equals("血常规复查"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The report list, still open underneath, reloads with the new name.
        TestServer.idleUntil(() -> rows(list).get(0).equals("2025-02-20|血常规复查"));
        // The server stores the name as the alias of report 1.
        assertEquals("血常规复查", server.Db.str(server.Server.db().get("reports", "id", 1), "alias"));

        // The title bar's right button asks for deletion, which a second dialog confirms.
        click(picture.findViewById(R.id.tv_base_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        TestServer.idleUntil(picture::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        // The seeded data holds only this report, so the table is empty after the delete.
        assertTrue(server.Server.db().all("reports").isEmpty());
    }
}
