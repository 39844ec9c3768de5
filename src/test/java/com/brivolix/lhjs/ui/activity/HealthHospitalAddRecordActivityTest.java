/*
 * Exercises adding and editing hospital visits against the test server logged in as user 1. The
 * add test walks from the own health record to its visits list and fills the visit screen through
 * three search screens and a type picker. Each of these returns its choice to the add screen,
 * which stays open. The test then checks the stored visit and the reloaded list. The edit test
 * changes a seeded visit directly in the server's data, opens it from its detail page, saves a new
 * remark, and checks that a field the screen did not touch survives.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.pick;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.text;
import static com.brivolix.lhjs.TestServer.texts;
import static com.brivolix.lhjs.TestServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A hospital visit added from the visits list of the own health record: refused without a
 * hospital; hospital, department and disease chosen on their search screens; saved for the member
 * and listed first; an edited visit keeps its surgery.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthHospitalAddRecordActivityTest {

    /**
     * A fresh server and login per test, so the visit changed in one test is back to its seeded
     * state in the other.
     */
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
    public void addedVisitIsListed() throws Exception {
        // as the member list opens the own record
        HealthRecordActivity record = open(HealthRecordActivity.class,
                new Intent().putExtra("type", "0").putExtra("noteId", "1"));
        click(record.findViewById(R.id.rl_in_hospital));
        HealthHospitalActivity visits = open(HealthHospitalActivity.class);
        RecyclerView list = visits.findViewById(R.id.rc_mine_in_hospital);
        // The own record starts with one seeded visit.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)).contains("青河市第一医院"));

        click(visits.findViewById(R.id.tv_add_hospital));
        HealthHospitalAddRecordActivity add = open(HealthHospitalAddRecordActivity.class);
        // The 完成 button is found by its text, and the same view is tapped again for the final
        // save.
        TextView done = withText(add.getWindow().getDecorView(), "完成");
        click(done);
        // Hospital is the first required field checked.
        assertEquals("请填写医院", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.rl_hospital));
        HealthSearchHospitalActivity hospitals = open(HealthSearchHospitalActivity.class);
        ((EditText) hospitals.findViewById(R.id.et_sercah)).setText("石桥");
        // The hospital search runs on the search tap, and the 石桥 query is expected to match one
        // hospital.
        click(hospitals.findViewById(R.id.tv_sercah));
        RecyclerView found = hospitals.findViewById(R.id.rv_search_experts);
        TestServer.idleUntil(() -> found.getAdapter().getItemCount() == 1);
        // Picking it returns to the add screen with the name 石桥中心医院 and hospital id "2", both
        // checked below.
        click(row(found, 0));

        click(add.findViewById(R.id.rl_depart));
        CommunityAllDepartActivity departs = open(CommunityAllDepartActivity.class);
        RecyclerView second = departs.findViewById(R.id.rc_depart_second);
        TestServer.idleUntil(() -> second.getAdapter().getItemCount() > 0);
        // The department name is read from the list rather than fixed, then compared with the add
        // screen after return.
        String depart = texts(row(second, 0)).get(0);
        click(row(second, 0));

        click(add.findViewById(R.id.rl_disease));
        HealthSearchDiseaseActivity diseases = open(HealthSearchDiseaseActivity.class);
        ((EditText) diseases.findViewById(R.id.et_sercah)).setText("糖尿");
        RecyclerView names = diseases.findViewById(R.id.rv_search_experts);
        // No search tap here: the disease list fills from the typed text alone, with 糖尿病 as its
        // single hit.
        TestServer.idleUntil(() -> names.getAdapter().getItemCount() == 1);
        click(row(names, 0));
        // A disease is chosen in two steps, first the row and then the screen's commit button.
        click(diseases.findViewById(R.id.tv_commit));

        ((EditText) add.findViewById(R.id.edit_describe)).setText("复查血糖");
        click(add.findViewById(R.id.rl_type));
        // Type index 1 is stored as type "2" and listed as 门诊.
        pick(add, 1);
        assertEquals("石桥中心医院", text(add, R.id.tv_hospital));
        assertEquals(depart, text(add, R.id.tv_depart));
        assertEquals("糖尿病", text(add, R.id.tv_disease));
        click(done);
        // The visits list reloads on return and grows from one to two.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        JsonObject saved = server.Server.db().get("visits", "hospName", "石桥中心医院");
        assertEquals("1", server.Db.str(saved, "noteId"));
        assertEquals("2", server.Db.str(saved, "type"));
        assertEquals("2", server.Db.str(saved, "hospId"));
        assertEquals("复查血糖", server.Db.str(saved, "remark"));
        // The new visit heads the list.
        assertTrue(texts(row(list, 0)).contains("石桥中心医院"));
        assertTrue(texts(row(list, 0)).contains("门诊"));
    }

    @Test
    public void editedVisitKeepsItsSurgery() throws Exception {
        // a visit with a surgery and no recommended doctor, so its page offers 编辑
        JsonObject visit = server.Server.db().get("visits", "id", 1);
        visit.addProperty("operationName", "膝关节置换术");
        visit.addProperty("doctorNm", "");
        HealthHospitalItemActivity item = open(HealthHospitalItemActivity.class, new Intent().putExtra("hospitalItemId", "1"));
        // 编辑 appears only once the item page has loaded the visit.
        TestServer.idleUntil(() -> withText(item.getWindow().getDecorView(), "编辑") != null);
        click(withText(item.getWindow().getDecorView(), "编辑"));
        HealthHospitalAddRecordActivity edit = open(HealthHospitalAddRecordActivity.class);
        // The delete button becomes visible once the edit screen has loaded the existing visit, so
        // the surgery field is filled by then.
        TestServer.idleUntil(() -> edit.findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
        assertEquals("膝关节置换术", text(edit, R.id.tv_surgery));

        ((EditText) edit.findViewById(R.id.edit_describe)).setText("术后复查");
        click(withText(edit.getWindow().getDecorView(), "完成"));
        TestServer.idleUntil(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // The same object is read back, so the save is expected to update the stored visit itself.
        // The surgery, untouched on the screen, keeps its value.
        assertEquals("术后复查", server.Db.str(visit, "remark"));
        assertEquals("膝关节置换术", server.Db.str(visit, "operationName"));
    }
}
