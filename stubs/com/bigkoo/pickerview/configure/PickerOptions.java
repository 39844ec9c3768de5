/*
 * Holds picker settings as public fields with fixed defaults that callers overwrite directly; the
 * constructor stores only the context, and nothing checks values.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), which no registry serves:
 * the settings a builder collects and its picker reads.
 */
public class PickerOptions {

    public Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentCancel = "Cancel";
    public String textContentConfirm = "OK";
    public String textContentTitle = "";
    public int textSizeContent = 18;//sp
    public int textSizeSubmitCancel = 17;//sp
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorConfirm = Color.BLUE;
    public int textColorCancel = Color.BLUE;
    public boolean cancelable = true;
    public boolean isCenterLabel = false;

    //条件选择器
    public int option1;
    public int option2;
    public boolean isRestoreItem = false;

    //时间选择器：年月日时分秒是否显示
    public boolean[] type = new boolean[]{true, true, true, true, true, true};
    public boolean cyclic = false;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
