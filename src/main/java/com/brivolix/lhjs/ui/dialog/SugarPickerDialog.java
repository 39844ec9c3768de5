/*
 * Lets the user choose a decimal value with two wheels and returns it as a string. The first wheel
 * holds the whole part, 0 to 24, and the second holds a single digit after the dot, 0 to 9.
 * setFirstValue and setTwoValue must both be called before the dialog is first shown, because
 * initView compares them with each wheel entry to set the starting positions. Each wheel's select
 * listener overwrites its stored value, and commit joins the two.
 */
package com.brivolix.lhjs.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.ui.wight.PickerViewWight;

import java.util.ArrayList;
import java.util.List;

public class SugarPickerDialog extends Dialog implements View.OnClickListener {

    private Context context;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.pv_one)
    PickerViewWight pvOne;
    @Bind(R.id.pv_two)
    PickerViewWight pvTwo;
    private onClickCommitListener onClickCommitListener;
    private String FirstValue;
    private String TwoValue;
    List<String> listOne;
    List<String> listTwo;

    /**
     * Must be non-null before onCreate runs, since initView calls equals on it.
     */
    public void setFirstValue(String firstValue) {
        FirstValue = firstValue;
    }

    public void setTwoValue(String twoValue) {
        TwoValue = twoValue;
    }

    public SugarPickerDialog(Context context, int theme, onClickCommitListener onClickCommitListener) {
        super(context, theme);
        this.context = context;
        this.onClickCommitListener = onClickCommitListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sugar_picker);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        listOne = new ArrayList<>();
        listTwo = new ArrayList<>();
        tvCancel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        // The entries are the strings "0" to "24" and "0" to "9". Each entry's index equals its
        // value, which the selection loops below rely on.
        for (int i = 0; i < 25; i++) {
            listOne.add(i + "");
        }
        for (int j = 0; j < 10; j++) {
            listTwo.add(j + "");
        }
        pvOne.setData(listOne);
        pvTwo.setData(listTwo);
        // A starting value with no matching entry, such as "30" or "07", selects nothing here but
        // stays stored. Committing without moving that wheel then returns the value as given.
        for (int i = 0; i < listOne.size(); i++) {
            if (FirstValue.equals("" + i)) {
                pvOne.setSelected(i);
            }
        }
        for (int j = 0; j < listTwo.size(); j++) {
            if (TwoValue.equals("" + j)) {
                pvTwo.setSelected(j);
            }
        }
        // The wheel reports the text of the chosen entry, which replaces the stored value.
        pvOne.setOnSelectListener(new PickerViewWight.onSelectListener() {
            @Override
            public void onSelect(String text) {
                FirstValue = text;
            }
        });

        pvTwo.setOnSelectListener(new PickerViewWight.onSelectListener() {
            @Override
            public void onSelect(String text) {
                TwoValue = text;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Joins the two parts with a dot, so wheels on 7 and 3 give "7.3", and then the
                // dialog closes.
                onClickCommitListener.onClickCommit(FirstValue+"."+TwoValue);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface onClickCommitListener {
        void onClickCommit(String value);
    }
}
