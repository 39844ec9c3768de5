/*
 * Drives the blood pressure entry screen through Robolectric against a test server logged in as
 * user 1. Each test opens the screen by tapping the 血压 row of the data tab held in main, sets
 * values through the TestServer picker helpers, and checks both the toasts and what the server
 * stored. Stored readings are read back through pressures, which keeps one member's type "1"
 * records. Counts taken before a commit therefore show whether a refused or redirected commit
 * stored anything.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static com.brivolix.lhjs.TestServer.awaitPicker;
import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.dataList;
import static com.brivolix.lhjs.TestServer.labelled;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.pick;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.text;
import static com.brivolix.lhjs.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A blood pressure reading entered from the data tab (tapping the 血压 group): refused while
 * incomplete or dated in the future, then saved for the group's member and shown in the data tab;
 * saved for another family member chosen on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthAddPressureRecordActivityTest {

    /**
     * Read once when the class loads. The date picker's year column is indexed as year minus 1900,
     * so YEAR + 1 - 1900 lands on next year and YEAR - 1900 on this one.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private MainActivity main;

    /**
     * Each test starts a fresh server and login, so readings saved by one test are not seen by the
     * next. main is the activity with the data tab already showing.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login(1);
        main = TestServer.dataTab();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Taps the 血压 group of the data tab and opens the entry screen it starts. */
    private HealthAddPressureRecordActivity openFromDataTab() throws Exception {
        TestServer.started();
        click(row(dataList(main), "血压"));
        return open(HealthAddPressureRecordActivity.class);
    }

    /**
     * Returns member noteId's type "1" records. The list from where is filtered in place, dropping
     * other members' rows, so its size counts only that member's readings.
     */
    private List<JsonObject> pressures(String noteId) {
        List<JsonObject> list = server.Server.db().where("records", "type", "1");
        list.removeIf(r -> !server.Db.str(r, "noteId").equals(noteId));
        return list;
    }

    @Test
    public void refusedUntilCompleteThenShownInDataTab() throws Exception {
        // With no member chosen yet, the screen shows the data tab's member, note "1".
        HealthAddPressureRecordActivity screen = openFromDataTab();
        assertEquals("本人", text(screen, R.id.tv_relation));
        assertEquals("王建国 男 56岁", text(screen, R.id.tv_use_info));
        // Kept to show later that the refused commits store nothing.
        int before = pressures("1").size();
        // Commits are checked field by field, and the empty diastolic value is reported before the
        // systolic one.
        click(screen.findViewById(R.id.tv_commit));
        assertEquals("请填写舒张压", ShadowToast.getTextOfLatestToast());
        click(labelled(screen, "舒张压"));
        // The diastolic picker starts at 30, so index 52 selects 82, as the stored valueOne below
        // confirms.
        pick(screen, 82 - 30);
        click(screen.findViewById(R.id.tv_commit));
        assertEquals("请填写收缩压", ShadowToast.getTextOfLatestToast());
        click(labelled(screen, "收缩压"));
        // The systolic picker starts at 40, so index 86 gives 126.
        pick(screen, 126 - 40);
        // next year's date
        click(screen.findViewById(R.id.rl_time));
        pick(screen, YEAR + 1 - 1900);
        click(screen.findViewById(R.id.tv_commit));
        assertEquals("您选择的日期不对", ShadowToast.getTextOfLatestToast());
        // A future date keeps the screen open and leaves the record count unchanged.
        assertFalse(screen.isFinishing());
        assertEquals(before, pressures("1").size());

        click(screen.findViewById(R.id.rl_time));
        pick(screen, YEAR - 1900);
        click(screen.findViewById(R.id.tv_commit));
        RecyclerView list = dataList(main);
        // Waits both for the screen to close and for the data tab to reload and show the reading
        // as systolic over diastolic, 126/82.
        TestServer.idleUntil(() -> screen.isFinishing() && row(list, "126/82mmHg") != null);
        assertTrue(screen.isFinishing());
        // The new reading is expected first among member 1's records. valueOne holds the diastolic
        // value and valueTwo the systolic one.
        JsonObject saved = pressures("1").get(0);
        assertEquals("82", server.Db.str(saved, "valueOne"));
        assertEquals("126", server.Db.str(saved, "valueTwo"));
        assertTrue(texts(row(list, "血压")).contains("126/82mmHg"));
    }

    @Test
    public void readingForAnotherMember() throws Exception {
        HealthAddPressureRecordActivity screen = openFromDataTab();
        // The relation row opens the member chooser, passing the current note id "1".
        click(screen.findViewById(R.id.rl_relation));
        Intent chooseIntent = TestServer.find(TestServer.started(), HealthMemberChoseActivity.class);
        assertEquals("1", chooseIntent.getStringExtra("noteId"));
        HealthMemberChoseActivity choose = open(HealthMemberChoseActivity.class, chooseIntent);
        RecyclerView members = choose.findViewById(R.id.rv_member);
        // The logged-in user has two members, the own one and 母亲.
        TestServer.idleUntil(() -> members.getAdapter().getItemCount() == 2);
        click(row(members, "母亲"));
        click(choose.findViewById(R.id.tv_commit));
        assertTrue(choose.isFinishing());
        // Choosing 母亲 and committing returns her relation and details to the entry screen.
        assertEquals("母亲", text(screen, R.id.tv_relation));
        assertEquals("赵桂芳 女 79岁", text(screen, R.id.tv_use_info));

        // Member 1's count is kept to show that the new reading goes only to the chosen member.
        int own = pressures("1").size();
        click(labelled(screen, "收缩压"));
        // Systolic 150 and diastolic 95 are entered here in the other order, using the same
        // offsets of 40 and 30.
        pick(screen, 150 - 40);
        click(labelled(screen, "舒张压"));
        pick(screen, 95 - 30);
        click(screen.findViewById(R.id.tv_commit));
        // The reading is stored under note "2", the chosen member.
        TestServer.idleUntil(() -> !pressures("2").isEmpty());
        assertEquals("95", server.Db.str(pressures("2").get(0), "valueOne"));
        assertEquals(own, pressures("1").size());

        // the data tab for that member alone
        click(main.getSupportFragmentManager().findFragmentByTag("DataFragment").getView().findViewById(R.id.tv_name));
        RecyclerView list = dataList(main);
        // Tapping the data tab's name opens a member picker. Index 2 is expected to be 母亲, whose
        // list then holds one group.
        awaitPicker(main);
        pick(main, 2);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        List<String> shown = texts(row(list, 0));
        // Her row shows the new 150/95 reading and not member 1's seeded 138/85 one.
        assertTrue(shown.toString(), shown.contains("150/95mmHg"));
        assertFalse(shown.toString(), shown.contains("138/85mmHg"));
    }
}
