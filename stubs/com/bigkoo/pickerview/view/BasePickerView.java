package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), which no registry serves.
 * show() lays a dimmed overlay over the activity's content with, at the bottom, a bar (cancel,
 * title, confirm) and one scrolling list per wheel; tapping a row chooses it. Confirm hands the
 * choice to the subclass's listener and closes; cancel, or a tap outside when allowed, closes.
 */
public abstract class BasePickerView {

    protected PickerOptions mPickerOptions;
    protected ViewGroup rootView;//activity的内容区
    protected FrameLayout overlay;
    protected LinearLayout wheelsLayout;
    protected TextView btnSubmit;

    public BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        Activity activity = (Activity) pickerOptions.context;
        rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);

        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0x60000000);
        overlay.setClickable(true);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickerOptions.cancelable) {
                    dismiss();
                }
            }
        });

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView btnCancel = barButton(mPickerOptions.textContentCancel, mPickerOptions.textColorCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvTitle = barButton(mPickerOptions.textContentTitle, Color.BLACK);
        tvTitle.setGravity(Gravity.CENTER);
        btnSubmit = barButton(mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(btnCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnSubmit);
        content.addView(bar);

        wheelsLayout = new LinearLayout(activity);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(200)));

        overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView barButton(String text, int color) {
        TextView tv = new TextView(mPickerOptions.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        tv.setPadding(dp(16), dp(12), dp(16), dp(12));
        return tv;
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mPickerOptions.context.getResources().getDisplayMetrics());
    }

    /**
     * 添加一列滚轮（列表），点击某一行即选中
     */
    protected ListView addWheel(final AdapterView.OnItemClickListener listener) {
        ListView wheel = new ListView(mPickerOptions.context);
        wheel.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        wheel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //重绘各行以显示新的选中项
                ((ArrayAdapter<?>) parent.getAdapter()).notifyDataSetChanged();
                listener.onItemClick(parent, view, position, id);
            }
        });
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return wheel;
    }

    /**
     * 设置一列的数据和选中项（超出范围时取最近的一项）
     */
    protected int setWheel(final ListView wheel, List<String> items, int selected) {
        wheel.setAdapter(new ArrayAdapter<String>(mPickerOptions.context, android.R.layout.simple_list_item_1, new ArrayList<>(items)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent);
                boolean checked = wheel.isItemChecked(position);
                tv.setTextColor(checked ? mPickerOptions.textColorCenter : mPickerOptions.textColorOut);
                tv.setBackgroundColor(checked ? 0xFFE0E0E0 : Color.TRANSPARENT);
                return tv;
            }
        });
        if (selected >= items.size()) {
            selected = items.size() - 1;
        }
        if (selected < 0) {
            selected = 0;
        }
        if (!items.isEmpty()) {
            wheel.setItemChecked(selected, true);
            wheel.setSelectionFromTop(selected, dp(80));
        }
        return selected;
    }

    protected int getSelected(ListView wheel) {
        int position = wheel.getCheckedItemPosition();
        return position == AbsListView.INVALID_POSITION ? 0 : position;
    }

    /**
     * 确定时把选中的数据交给监听
     */
    protected abstract void returnData();

    /**
     * The overlay is added at once and dismiss removes it at once. The library instead slides the
     * picker in from the bottom and out again with an animation.
     */
    public void show() {
        if (!isShowing()) {
            rootView.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return overlay.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            rootView.removeView(overlay);
        }
    }
}
