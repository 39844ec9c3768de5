package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), which no registry serves:
 * called on confirm with the chosen date and time.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
