/*
 * Robolectric tests of entering a temperature reading on HealthTempAddRecordActivity, and of
 * deleting one from the day list, all against the TestServer backend. Screens are reached as a
 * user would reach them, or opened directly with the extras a caller passes. Each check waits with
 * idleUntil for the asynchronous loads, then compares what the screen shows with the backend's
 * "records" rows of type "4". Each test runs with the server started and user 1 logged in.
 */
package com.brivolix.lhjs.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.adapter.TemperaturePageAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.pick;
import static com.brivolix.lhjs.TestServer.pullUp;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.rows;
import static com.brivolix.lhjs.TestServer.text;
import static com.brivolix.lhjs.TestServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A temperature entered from the temperature screen that a temperature record of the data tab
 * opens: refused without a reading or at a future time; saved for that member and shown on the
 * screen's day page, also after a visit to the week page; saved at an earlier day's late hour
 * chosen in two steps; deleted from a day list showing a second page, which then shows its first
 * page again.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthTempAddRecordActivityTest {

    /**
     * Set only by tests that open HealthTempActivity; shownPage reads it, so shownPage must not be
     * called before that assignment.
     */
    private HealthTempActivity temp;

    @Before
    public void setUp() throws Exception {
        // The server has to be running before login can reach it.
        TestServer.start();
        TestServer.login(1);
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp, after every test whether it passed or failed.
        TestServer.stop();
    }

    /** The pager's page in sight (the day page at first). */
    private View shownPage() {
        // A ViewPager holds its neighbouring pages as children as well. The current page is the
        // child whose left edge equals the pager's scroll offset: with page width W and item 1
        // current, scrollX is W and the week page sits at left W.
        ViewPager pager = temp.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Null when no child lines up, for instance before layout; callers dereference the result
        // directly.
        return null;
    }

    private List<JsonObject> temps() {
        // Readings are read straight from the backend's table, so checks do not depend on how the
        // screen formats them.
        return server.Server.db().where("records", "type", "4");
    }

    @Test
    public void addedReadingShowsOnDayPage() throws Exception {
        MainActivity main = TestServer.dataTab();
        TestServer.started();
        // Taps the 体温 row of the data list, then the first entry of its inner list, which starts
        // HealthTempActivity for open to build.
        click(row(row(TestServer.dataList(main), "体温").<RecyclerView>findViewById(R.id.rv_type_data), 0));
        temp = open(HealthTempActivity.class);
        TextView dayValue = shownPage().findViewById(R.id.tv_data);
        // A value of "0.00℃" together with the visible no-data label is how the day page shows
        // that there is no reading today.
        TestServer.idleUntil(() -> "0.00℃".equals(dayValue.getText().toString()));
        assertEquals(View.VISIBLE, shownPage().findViewById(R.id.tv_no_data).getVisibility());

        click(withText(shownPage(), "添加体温记录"));
        HealthTempAddRecordActivity add = open(HealthTempAddRecordActivity.class);
        assertEquals("王建国 男 56岁", text(add, R.id.tv_use_info));
        int before = temps().size();
        click(add.findViewById(R.id.tv_commit));
        // A commit without a chosen reading is refused by a toast before anything is sent.
        assertEquals("请选择您的体温", ShadowToast.getTextOfLatestToast());
        String today = text(add, R.id.tv_day_time);
        click(add.findViewById(R.id.rl_day_time));
        // The year is given offset by 1900. Next year is a future date, so the choice is refused,
        // the shown day stays, and no record is added.
        pick(add, Calendar.getInstance().get(Calendar.YEAR) + 1 - 1900);
        assertEquals("您选择的日期不对", ShadowToast.getTextOfLatestToast());
        assertEquals(today, text(add, R.id.tv_day_time));
        assertEquals(before, temps().size());

        click(add.findViewById(R.id.rl_temp_num));
        // These picker positions give 37.2, as the saved valueOne below confirms.
        pick(add, 5, 2);
        click(add.findViewById(R.id.tv_commit));
        // Waits for the day page to reload once the add screen closes; checking at once would
        // still see 0.00℃.
        TestServer.idleUntil(() -> "37.2℃".equals(dayValue.getText().toString()));
        assertTrue(add.isFinishing());
        assertEquals("1", server.Db.str(temps().get(0), "noteId"));
        assertEquals("37.2", server.Db.str(temps().get(0), "valueOne"));
        assertEquals("37.2℃", dayValue.getText().toString());
        assertEquals(View.GONE, shownPage().findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void addAfterAVisitToTheWeekReloadsTheDayShown() throws Exception {
        // a reading earlier today, so the day page keeps its data when shown again
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Copies an existing reading without its id and dates it today, so the backend stores it
        // as an extra row.
        JsonObject r = server.Server.db().get("records", "id", "7").deepCopy();
        r.remove("id");
        r.addProperty("valueOne", "36.1");
        r.addProperty("createTime", today);
        r.addProperty("autoTime", today + " 00:00:00");
        server.Server.db().add("records", r);
        MainActivity main = TestServer.dataTab();
        TestServer.started();
        click(row(row(TestServer.dataList(main), "体温").<RecyclerView>findViewById(R.id.rv_type_data), 0));
        temp = open(HealthTempActivity.class);
        ViewPager pager = temp.findViewById(R.id.viewpager);
        TextView dayValue = shownPage().findViewById(R.id.tv_data);
        TestServer.idleUntil(() -> "36.1℃".equals(dayValue.getText().toString()));
        pager.setCurrentItem(1, false);
        // Waits for the week page (item 1) to load its data before going back. This makes the add
        // below follow a week load.
        TestServer.idleUntil(() -> !((TemperaturePageAdapter) pager.getAdapter()).checkDataIsNull(1));
        pager.setCurrentItem(0, false);
        TestServer.settle();

        click(withText(shownPage(), "添加体温记录"));
        HealthTempAddRecordActivity add = open(HealthTempAddRecordActivity.class);
        click(add.findViewById(R.id.rl_temp_num));
        pick(add, 5, 2);
        click(add.findViewById(R.id.tv_commit));
        // With two readings today, the day page shows their range, lowest first.
        TestServer.idleUntil(() -> "36.1~37.2℃".equals(dayValue.getText().toString()));
        assertEquals("36.1~37.2℃", dayValue.getText().toString());
    }

    @Test
    public void earlierDayKeptWhenTimeChosen() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Opened directly with the extras the temperature screen passes, for member "1".
        HealthTempAddRecordActivity add = open(HealthTempAddRecordActivity.class, new Intent().putExtra("noteId", "1")
                .putExtra("info", "王建国 男 56岁").putExtra("relation", "本人").putExtra("fromType", "2"));
        click(add.findViewById(R.id.rl_day_time));
        // Last year is in the past, so the date is accepted and shown.
        pick(add, year - 1 - 1900);
        String day = text(add, R.id.tv_day_time);
        assertTrue(day, day.startsWith((year - 1) + "-"));
        // a later hour than now, on that earlier day
        click(add.findViewById(R.id.rl_time));
        // 23:59 is normally later than now. It is accepted only because the chosen day is earlier,
        // and the day must not reset.
        pick(add, 23, 59);
        assertEquals(day, text(add, R.id.tv_day_time));
        assertTrue(text(add, R.id.tv_time), text(add, R.id.tv_time).startsWith(" 23:59:"));

        click(add.findViewById(R.id.rl_temp_num));
        pick(add, 4, 6);
        click(add.findViewById(R.id.tv_commit));
        TestServer.idleUntil(add::isFinishing);
        assertEquals(day, server.Db.str(temps().get(0), "createTime"));
        // The saved time joins the chosen day with the chosen hour.
        assertTrue(server.Db.str(temps().get(0), "autoTime").startsWith(day + " 23:59:"));
    }

    @Test
    public void deletedReadingLeavesDayList() throws Exception {
        // twenty more manual readings on the day of reading 7 (36.8), so that day has a second page
        for (int i = 0; i < 20; i++) {
            JsonObject r = server.Server.db().get("records", "id", "7").deepCopy();
            r.remove("id");
            r.addProperty("valueOne", "36.1");
            server.Server.db().add("records", r);
        }
        HealthTempRecordDayActivity day = open(HealthTempRecordDayActivity.class, new Intent().putExtra("noteId", "1")
                .putExtra("day", "2025-03-12"));
        RecyclerView list = day.findViewById(R.id.rv_temp);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 20);
        // The pull-up only loads more once the list is at its last row.
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        pullUp(day.findViewById(R.id.srl_refresh));
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 21);
        // Row 20 is the only 36.8 reading, the original record 7.
        assertEquals("36.8℃", text(row(list, 20), R.id.tv_temp_value));

        click(row(list, 20));
        HealthTempRecordInfoActivity info = open(HealthTempRecordInfoActivity.class);
        TestServer.idleUntil(() -> text(info, R.id.tv_temp_num).equals("36.8"));
        click(info.findViewById(R.id.tv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_commit).performClick();
        // After the delete, the day list reloads from its first page, so it holds 20 rows again
        // and none of them is 36.8.
        TestServer.idleUntil(() -> info.isFinishing() && list.getAdapter().getItemCount() == 20);
        assertEquals(20, list.getAdapter().getItemCount());
        assertFalse(rows(list).toString(), rows(list).toString().contains("36.8℃"));
    }
}
