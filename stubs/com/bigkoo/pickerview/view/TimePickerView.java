package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), which no registry serves:
 * a date and time picker with one list each for year (1900-2100), month, day, hour, minute and
 * second, shown as setType says. It opens at the current time; hidden fields keep it. The lists
 * do not wrap round (isCyclic is kept but has no effect on a list).
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    /**
     * The picker always opens at the time it was built. This stub's builder cannot set a start
     * date or a range, which the library's builder can.
     */
    private Calendar calendar = Calendar.getInstance();
    private ListView[] wheels = new ListView[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        for (int i = 0; i < 6; i++) {
            final int index = i;
            wheels[i] = addWheel(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onPicked(index, position);
                }
            });
            wheels[i].setVisibility(mPickerOptions.type[i] ? View.VISIBLE : View.GONE);
            fillWheel(i);
        }
    }

    private int first(int index) {
        return index == 0 ? START_YEAR : index == 1 || index == 2 ? 1 : 0;
    }

    private int last(int index) {
        switch (index) {
            case 0:
                return END_YEAR;
            case 1:
                return 12;
            case 2:
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    //Calendar的月份从0开始，显示从1开始
    private int value(int index) {
        return calendar.get(FIELDS[index]) + (index == 1 ? 1 : 0);
    }

    private void fillWheel(int index) {
        List<String> items = new ArrayList<>();
        for (int v = first(index); v <= last(index); v++) {
            items.add(v + LABELS[index]);
        }
        setWheel(wheels[index], items, value(index) - first(index));
    }

    private void onPicked(int index, int position) {
        int v = first(index) + position - (index == 1 ? 1 : 0);
        if (index <= 1) {
            //换年或月时日数可能变化，先取1日再限制到当月最后一天
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(FIELDS[index], v);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            fillWheel(2);
        } else {
            calendar.set(FIELDS[index], v);
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), btnSubmit);
        }
    }
}
