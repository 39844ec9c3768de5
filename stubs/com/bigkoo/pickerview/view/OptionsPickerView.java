package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), which no registry serves:
 * an options picker of one list, or of two linked lists (the second list follows the first).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private ListView wvOption1;
    private ListView wvOption2;
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wvOption1 = addWheel(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOptions2Items != null) {
                    //一级改变时二级还原到第一项，或保持原位置
                    int option2 = mPickerOptions.isRestoreItem ? 0 : getSelected(wvOption2);
                    setWheel(wvOption2, texts(position < mOptions2Items.size() ? mOptions2Items.get(position) : null), option2);
                }
                onChanged();
            }
        });
        wvOption2 = addWheel(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onChanged();
            }
        });
        wvOption2.setVisibility(View.GONE);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /**
     * This stub offers only one level or two linked levels, so the third index it reports is
     * always 0. The library's setPicker also takes a third list, and its setNPicker takes unlinked
     * lists.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        int option1 = setWheel(wvOption1, texts(options1Items), mPickerOptions.option1);
        if (options2Items != null) {
            wvOption2.setVisibility(View.VISIBLE);
            setWheel(wvOption2, texts(option1 < options2Items.size() ? options2Items.get(option1) : null), mPickerOptions.option2);
        } else {
            wvOption2.setVisibility(View.GONE);
        }
    }

    private List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(String.valueOf(item));
            }
        }
        return texts;
    }

    private int option2() {
        return mOptions2Items != null ? getSelected(wvOption2) : 0;
    }

    private void onChanged() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(getSelected(wvOption1), option2(), 0);
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(getSelected(wvOption1), option2(), 0, btnSubmit);
        }
    }
}
