package com.brivolix.lhjs.ui.activity;

import android.view.View;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.ui.fragment.ModuleMedicineListFragment;

/**
 * 科普讲堂: the medicine catalogue from its root (id 0): the top categories, and a grid of the
 * chosen one's entries, each opening ModuleMedicineInfoActivity.
 */
public class ModuleMedicineActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_module_medicine;
    }

    @Override
    public void initView() {
        setDefaultStyle("科普讲堂");
    }

    @Override
    public void initData() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_medicine, ModuleMedicineListFragment.newInstance(0))
                .commit();
    }

    @Override
    public void onViewClick(View v) {

    }
}
