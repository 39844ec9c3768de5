/*
 * Checks MainActivity's data tab for user 1: the record list, the type picker that narrows it, and
 * the history screen a reading opens. TestServer.dataTab and dataList give the activity and its
 * list, and awaitPicker and pick drive the picker by position.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.activity.HealthSugarActivity;
import com.brivolix.lhjs.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.brivolix.lhjs.TestServer.awaitPicker;
import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.pick;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.text;
import static com.brivolix.lhjs.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The home's data tab: the records grouped by type, narrowed to one type chosen from the server's
 * record types and back to all; a record opens its type's history for its member.
 */
@RunWith(RobolectricTestRunner.class)
public class DataFragmentTest {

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
    public void recordTypeFilterAndRecordHistory() throws Exception {
        MainActivity main = TestServer.dataTab();
        View tab = main.getSupportFragmentManager().findFragmentByTag("DataFragment").getView();
        RecyclerView list = TestServer.dataList(main);
        // The unfiltered count, kept to check the reset at the end; more than one row, so
        // narrowing is visible.
        int all = list.getAdapter().getItemCount();
        assertTrue(all > 1);

        click(tab.findViewById(R.id.tv_record_type));
        awaitPicker(main);
        // Position 3 in the picker is the type shown as 血糖; position 0 later brings back all
        // types.
        pick(main, 3);
        // With one type chosen, the list shrinks to a single group row.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("血糖", text(tab, R.id.tv_record_type));
        List<String> sugar = texts(row(list, 0));
        // The group holds both readings, each shown with its level label.
        assertTrue(sugar.toString(), sugar.contains("11.2") && sugar.contains("偏高"));
        assertTrue(sugar.toString(), sugar.contains("6.1") && sugar.contains("正常"));

        TestServer.started();
        // The group row holds a nested list of readings, and its first reading is clicked.
        click(row(row(list, 0).<RecyclerView>findViewById(R.id.rv_type_data), 0));
        Intent history = TestServer.find(TestServer.started(), HealthSugarActivity.class);
        assertNotNull(history);
        // noteId, relation and info describe the member the reading belongs to, passed on to the
        // history screen.
        assertEquals("1", history.getStringExtra("noteId"));
        assertEquals("本人", history.getStringExtra("relation"));
        assertEquals("王建国 男 56岁", history.getStringExtra("info"));

        click(tab.findViewById(R.id.tv_record_type));
        awaitPicker(main);
        pick(main, 0);
        // Choosing position 0 restores the full count saved before filtering.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == all);
        assertEquals(all, list.getAdapter().getItemCount());
    }
}
