/*
 * Supplies the fragments of a four-tab order pager. Positions 0 to 3 each map to a newly created
 * fragment type (all, waiting, received, after-sale). The titles list given to the constructor
 * sets both the page count and the tab labels.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brivolix.lhjs.ui.fragment.MedicineOrderAfterSaleFragment;
import com.brivolix.lhjs.ui.fragment.MedicineOrderAllFragment;
import com.brivolix.lhjs.ui.fragment.MedicineOrderGetFragment;
import com.brivolix.lhjs.ui.fragment.MedicineOrderWaitFragment;

import java.util.List;

public class MedicineMyOrderPageAdapter extends FragmentStatePagerAdapter {
    Fragment fragment;
    Context context;
    List<String> list;

    public MedicineMyOrderPageAdapter(FragmentManager fm, Context mContext, List<String> mSubjectList) {
        super(fm);
        context = mContext;
        list = mSubjectList;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment instance is created each time the pager asks for a position. Positions
        // outside 0 to 3 return the value last stored in the fragment field.
        switch (position) {
            case 0:
                fragment = MedicineOrderAllFragment.newInstance();
                break;
            case 1:
                fragment = MedicineOrderWaitFragment.newInstance();
                break;
            case 2:
                fragment = MedicineOrderGetFragment.newInstance();
                break;
            case 3:
                fragment =MedicineOrderAfterSaleFragment.newInstance();
                break;

        }
        return fragment;
    }


    @Override
    public int getCount() {
        // The page count comes from the title list's size.
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {//动态修改标题
        return list.get(position);
    }

    @Override
    public int getItemPosition(Object object) {//更新显示和页码
        // POSITION_NONE marks every fragment as stale, so notifyDataSetChanged makes the pager
        // rebuild all pages, including their titles.
        return POSITION_NONE;
    }
}
