package com.brivolix.lhjs.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.dataList;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.pick;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.text;
import static com.brivolix.lhjs.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A blood sugar reading: entered from the sugar history that a sugar record of the data tab opens,
 * it opens its feedback screen and heads the history; its level follows the measuring period
 * (fasting and after-meal limits) and the lower limit, also after an edit. A limit's picker opens
 * also before the limits have come.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthAddSugarRecordActivityTest {

    private MainActivity main;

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

    /** Period row (0 凌晨 .. 7 睡前), then the reading as whole and tenth, then commit. */
    private void enter(HealthAddSugarRecordActivity screen, int period, int whole, int tenth) throws Exception {
        click(screen.findViewById(R.id.rl_check));
        pick(screen, period);
        click(screen.findViewById(R.id.rl_blood_sugar));
        pick(screen, whole, tenth);
        click(screen.findViewById(R.id.tv_commit));
    }

    @Test
    public void addedFromHistoryShowsFeedbackAndHistory() throws Exception {
        TestServer.started();
        RecyclerView records = row(dataList(main), "血糖").findViewById(R.id.rv_type_data);
        click(row(records, 0));
        HealthSugarActivity sugar = open(HealthSugarActivity.class);
        click(sugar.findViewById(R.id.rl_sugar_history));
        RecyclerView history = sugar.findViewById(R.id.rc_sugar);
        TestServer.idleUntil(() -> history.getAdapter().getItemCount() == 2);

        click(sugar.findViewById(R.id.tv_add_sugar));
        HealthAddSugarRecordActivity add = open(HealthAddSugarRecordActivity.class);
        enter(add, 1, 8, 5);
        TestServer.idleUntil(add::isFinishing);
        HealthSugarDetailsActivity details = open(HealthSugarDetailsActivity.class);
        TestServer.idleUntil(() -> !text(details, R.id.tv_sugar_value).isEmpty());
        assertEquals("8.5  mmol/L", text(details, R.id.tv_sugar_value));
        assertEquals("空腹", text(details, R.id.tv_record_sugar_point));
        assertEquals("血糖偏高 ⬆", text(details, R.id.tv_sugar_level));

        TestServer.idleUntil(() -> history.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(history, 0)).contains("8.5mmol/L"));
    }

    @Test
    public void levelFollowsPeriodAndLimits() throws Exception {
        TestServer.started();
        click(row(dataList(main), "血糖"));
        HealthAddSugarRecordActivity add = open(HealthAddSugarRecordActivity.class);
        // no reading: refused
        click(add.findViewById(R.id.rl_check));
        pick(add, 2);
        click(add.findViewById(R.id.tv_commit));
        assertEquals("请填写血糖值", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // 8.5 after breakfast is within the after-meal limit
        enter(add, 2, 8, 5);
        TestServer.idleUntil(add::isFinishing);
        HealthSugarDetailsActivity details = open(HealthSugarDetailsActivity.class);
        TestServer.idleUntil(() -> !text(details, R.id.tv_sugar_level).isEmpty());
        assertEquals("早餐后", text(details, R.id.tv_record_sugar_point));
        assertEquals("血糖正常", text(details, R.id.tv_sugar_level));

        // edited to 3.5 it falls below the lower limit
        click(details.findViewById(R.id.tv_sugar_change));
        HealthAddSugarRecordActivity edit = open(HealthAddSugarRecordActivity.class);
        assertEquals("8.5", text(edit, R.id.tv_sugar));
        click(edit.findViewById(R.id.rl_blood_sugar));
        pick(edit, 3, 5);
        click(edit.findViewById(R.id.tv_commit));
        TestServer.idleUntil(() -> text(details, R.id.tv_sugar_level).equals("血糖偏低 ⬇"));
        assertTrue(edit.isFinishing());
        assertEquals("3.5  mmol/L", text(details, R.id.tv_sugar_value));
        assertEquals("血糖偏低 ⬇", text(details, R.id.tv_sugar_level));

        // the data tab marks it low
        RecyclerView list = dataList(main);
        TestServer.idleUntil(() -> texts(row(list, "血糖")).contains("3.5"));
        assertTrue(texts(row(list, "血糖")).contains("偏低"));
    }

    /** The table's month title, as "2025年3月", that many months from now. */
    private static String month(int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
    }

    @Test
    public void tableMonthsFromThisMonthAfterAnAdd() throws Exception {
        TestServer.started();
        RecyclerView records = row(dataList(main), "血糖").findViewById(R.id.rv_type_data);
        click(row(records, 0));
        HealthSugarActivity sugar = open(HealthSugarActivity.class);
        TestServer.idleUntil(() -> text(sugar, R.id.tv_time).equals(month(0)));
        click(sugar.findViewById(R.id.rl_left));
        TestServer.idleUntil(() -> text(sugar, R.id.tv_time).equals(month(-1)));
        assertEquals(month(-1), text(sugar, R.id.tv_time));

        // a reading added from the table (which takes one tap per 800 ms) brings it back to this month
        Thread.sleep(800);
        click(sugar.findViewById(R.id.tv_add_sugar));
        HealthAddSugarRecordActivity add = open(HealthAddSugarRecordActivity.class);
        enter(add, 1, 6, 5);
        TestServer.idleUntil(add::isFinishing);
        TestServer.idleUntil(() -> text(sugar, R.id.tv_time).equals(month(0)));
        assertEquals(month(0), text(sugar, R.id.tv_time));
        // and the month before it is last month again
        Thread.sleep(800);
        click(sugar.findViewById(R.id.rl_left));
        TestServer.idleUntil(() -> !text(sugar, R.id.tv_time).equals(month(0)));
        assertEquals(month(-1), text(sugar, R.id.tv_time));
    }

    @Test
    public void limitPickerOpensBeforeTheLimitsCome() throws Exception {
        // as the setting screen opens it while its query is out: no value
        HealthSugarSettingValueActivity limit = open(HealthSugarSettingValueActivity.class, new Intent()
                .putExtra("type", "val1").putExtra("value", (String) null).putExtra("noteId", "1"));
        click(limit.findViewById(R.id.tv_sugar_change));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        assertTrue(picker.findViewById(R.id.pv_one).isShown());
    }
}
