/*
 * Checks the health record screen and the lists it leads to, for user 1 on the test server. The
 * first test opens the own record from the member list and reads the latest readings. It then
 * edits the age on the info screen and waits for the record underneath to show the change. The
 * second test seeds extra blood fat readings so the fat list pages, and opens that list directly
 * with the extras the record would pass. It then adds a reading and checks that the list reloads.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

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
import static com.brivolix.lhjs.TestServer.pullUp;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.settle;
import static com.brivolix.lhjs.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The health record a member of the member list opens: the member's details and latest readings;
 * its basic information edited (the own record's relation stays fixed) and shown on return; a
 * blood fat reading in hundredths added from its blood fat list, which then reloads from the top.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordActivityTest {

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
    public void showsLatestReadingsAndEditedInfo() throws Exception {
        HealthMemberListActivity list = open(HealthMemberListActivity.class, new Intent().putExtra("fromTo", "1"));
        RecyclerView members = list.findViewById(R.id.rv_member);
        TestServer.idleUntil(() -> members.getAdapter().getItemCount() == 2);
        click(row(members, "本人"));
        HealthRecordActivity record = open(HealthRecordActivity.class);
        // Waits for the record's query to fill in the name before the other fields are read.
        TestServer.idleUntil(() -> text(record, R.id.tv_user_name).equals("王建国"));
        assertEquals("56岁", text(record, R.id.tv_user_age));
        // Each field shows the member's latest reading of its kind, and the temperature also shows
        // its date.
        assertEquals("138/85mmHg", text(record, R.id.tv_blood_pressure));
        assertEquals("11.2mmol/L", text(record, R.id.tv_blood_sugar));
        assertEquals("36.8℃", text(record, R.id.tv_temp));
        assertEquals("2025-03-12", text(record, R.id.tv_temp_time));

        click(record.findViewById(R.id.rl_about));
        HealthUserInfoActivity info = open(HealthUserInfoActivity.class);
        assertEquals("本人", text(info, R.id.tv_relation));
        assertEquals("56岁", text(info, R.id.tv_age));
        // the own record's relation cannot be changed: no relation list is asked for
        click(info.findViewById(R.id.rl_relation));
        // Gives a relation list request, had one been sent, time to come back. settle then runs
        // whatever it posted.
        Thread.sleep(500);
        settle();
        // Only the screen's own layout sits under the content view, so no relation picker was
        // added.
        assertEquals(1, ((ViewGroup) info.findViewById(android.R.id.content)).getChildCount());

        click(info.findViewById(R.id.rl_age));
        // Age index 56 gives 57, because the picker starts at 1.
        pick(info, 56);
        click(info.findViewById(R.id.tv_commit));
        TestServer.idleUntil(() -> text(record, R.id.tv_user_age).equals("57岁"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
        assertEquals("57", server.Db.str(server.Server.db().get("notes", "id", "1"), "age"));
        // Type "0" marks the own record's relation, and the save leaves it unchanged.
        assertEquals("0", server.Db.str(server.Server.db().get("notes", "id", "1"), "type"));
        assertEquals("57岁", text(record, R.id.tv_user_age));
    }

    @Test
    public void fatReadingInHundredthsReloadsListFromTop() throws Exception {
        // ten more fat readings of the own record, so its list has a second page
        for (int i = 0; i < 10; i++) {
            // Copies of seeded fat reading 5, without their id, so member 1 has eleven fat
            // readings in all.
            JsonObject r = server.Server.db().get("records", "id", "5").deepCopy();
            r.remove("id");
            server.Server.db().add("records", r);
        }
        HealthAddRecordActivity fats = open(HealthAddRecordActivity.class, new Intent().putExtra("type", "3")
                .putExtra("noteId", "1").putExtra("relation", "本人").putExtra("info", "王建国 男 56岁"));
        RecyclerView list = fats.findViewById(R.id.rv_weight);
        // The first page holds ten rows.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling to the last row and idling lets the pull-up on the refresh layout load the
        // next page.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        pullUp(fats.findViewById(R.id.srl_refresh));
        // The second page adds the eleventh reading.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());

        click(fats.findViewById(R.id.tv_record));
        HealthAddFatRecordActivity add = open(HealthAddFatRecordActivity.class);
        click(add.findViewById(R.id.rl_blood_fat));
        // Whole 1 and hundredths 5 give 1.05. The fat picker's second column counts hundredths,
        // where the sugar picker's counts tenths.
        pick(add, 1, 5);
        assertEquals("1.05", text(add, R.id.tv_fat));
        click(add.findViewById(R.id.tv_commit));
        // After the save, the list shows the new reading first.
        TestServer.idleUntil(() -> text(row(list, 0), R.id.tv_value).equals("1.05mmol/L"));
        assertEquals("1.05", server.Db.str(server.Server.db().where("records", "type", "3").get(0), "valueOne"));
        assertEquals("1.05mmol/L", text(row(list, 0), R.id.tv_value));
        // The list is back to a first page of ten rows, not all twelve readings, so it reloaded
        // from the top.
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
