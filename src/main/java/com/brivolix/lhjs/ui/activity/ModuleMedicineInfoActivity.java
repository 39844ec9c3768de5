package com.brivolix.lhjs.ui.activity;

import android.view.View;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.ui.fragment.ModuleMedicineListFragment;

/**
 * One entry of the medicine catalogue (extra "id", an int): what is filed under it, shown the
 * same way as the catalogue, a level further down.
 */
public class ModuleMedicineInfoActivity extends BaseActivity {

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
                .replace(R.id.fl_medicine, ModuleMedicineListFragment.newInstance(getIntent().getIntExtra("id", 0)))
                .commit();
    }

    @Override
    public void onViewClick(View v) {

    }
}
