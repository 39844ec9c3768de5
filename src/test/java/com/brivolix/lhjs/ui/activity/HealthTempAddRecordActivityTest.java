package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import java.util.Calendar;

import static com.brivolix.lhjs.HealthSteps.click;
import static com.brivolix.lhjs.HealthSteps.dataList;
import static com.brivolix.lhjs.HealthSteps.dataTab;
import static com.brivolix.lhjs.HealthSteps.login;
import static com.brivolix.lhjs.HealthSteps.pick;
import static com.brivolix.lhjs.HealthSteps.row;
import static com.brivolix.lhjs.HealthSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A temperature entered from the temperature screen that a temperature record of the data tab
 * opens: saved for that member and shown on the screen's day page; refused without a reading, at
 * a future time, or for a member no longer there.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthTempAddRecordActivityTest {

    private HealthTempActivity temp;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        login();
        MainActivity main = dataTab();
        TestServer.started();
        RecyclerView records = row(dataList(main), "体温").findViewById(R.id.rv_type_data);
        click(row(records, 0));
        temp = open(HealthTempActivity.class);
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

    /** The pager's page in sight (the day page at first). */
    private View shownPage() {
        ViewPager pager = temp.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private HealthTempAddRecordActivity openAdd() throws Exception {
        click(withText(shownPage(), "添加体温记录"));
        return open(HealthTempAddRecordActivity.class);
    }

    private JsonObject latestTemp() {
        return server.Server.db().where("records", "type", "4").get(0);
    }

    @Test
    public void addedReadingShowsOnDayPage() throws Exception {
        TextView dayValue = shownPage().findViewById(R.id.tv_data);
        TestServer.idleUntil(() -> "0.00℃".equals(dayValue.getText().toString()));
        assertEquals(View.VISIBLE, shownPage().findViewById(R.id.tv_no_data).getVisibility());

        HealthTempAddRecordActivity add = openAdd();
        assertEquals("王建国 男 56岁", ((TextView) add.findViewById(R.id.tv_use_info)).getText().toString());
        click(add.findViewById(R.id.rl_temp_num));
        pick(add, 5, 2);
        click(add.findViewById(R.id.tv_commit));
        TestServer.idleUntil(() -> "37.2℃".equals(dayValue.getText().toString()));

        assertTrue(add.isFinishing());
        assertEquals("1", server.Db.str(latestTemp(), "noteId"));
        assertEquals("37.2", server.Db.str(latestTemp(), "valueOne"));
        assertEquals("37.2℃", dayValue.getText().toString());
        assertEquals(View.GONE, shownPage().findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void refusedWithoutReadingInFutureOrForGoneMember() throws Exception {
        HealthTempAddRecordActivity add = openAdd();
        int before = server.Server.db().where("records", "type", "4").size();
        click(add.findViewById(R.id.tv_commit));
        assertEquals("请选择您的体温", ShadowToast.getTextOfLatestToast());

        TextView day = add.findViewById(R.id.tv_day_time);
        String today = day.getText().toString();
        click(add.findViewById(R.id.rl_day_time));
        pick(add, Calendar.getInstance().get(Calendar.YEAR) + 1 - 1900);
        assertEquals("您选择的日期不对", ShadowToast.getTextOfLatestToast());
        assertEquals(today, day.getText().toString());

        // the member's record was removed meanwhile: the server's message, the form stays
        server.Server.db().remove("notes", n -> server.Db.str(n, "id").equals("1"));
        click(add.findViewById(R.id.rl_temp_num));
        pick(add, 4, 6);
        click(add.findViewById(R.id.tv_commit));
        TestServer.idleUntil(() -> "档案不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("档案不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(before, server.Server.db().where("records", "type", "4").size());
    }
}
