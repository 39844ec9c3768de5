/*
 * Supplies one fragment per department type for a ViewPager. The tab count and titles come
 * straight from the type list, and getItem maps positions 0 to 2 onto a hot, health and general
 * department fragment, each built from a type entry's id and name.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brivolix.lhjs.model.entity.CommunityDepartTypeBean;
import com.brivolix.lhjs.ui.fragment.CommunityDepartFragment;
import com.brivolix.lhjs.ui.fragment.CommunityDepartHealthFragment;
import com.brivolix.lhjs.ui.fragment.CommunityDepartHotFragment;

import java.util.List;

public class CommunityDepartTypeAdapter extends FragmentStatePagerAdapter {
    Fragment fragment;
    List<CommunityDepartTypeBean> list;
    Context context;

    public CommunityDepartTypeAdapter(FragmentManager fm, Context mContext,
                                      List<CommunityDepartTypeBean> communityDepartTypeBeanList) {
        super(fm);
        context = mContext;
        list = communityDepartTypeBeanList;
    }


    @Override
    public Fragment getItem(int position) {
        // The first tab's fragment is built from a later entry, not from entry 0. With two types
        // it uses entry 1. Otherwise it uses entry 2. For example, with three types tab 0 is
        // titled with entry 0's name but hosts the hot fragment for entry 2, and tab 2 hosts
        // CommunityDepartFragment for entry 2.
        if (position == 0) {
            if (list.size() == 2) {
                fragment = CommunityDepartHotFragment.newInstance(list.get(1).getTypeId(), list.get(1).getName());
            } else {
                fragment = CommunityDepartHotFragment.newInstance(list.get(2).getTypeId(), list.get(2).getName());
            }
        } else if (position == 1) {
            fragment = (CommunityDepartHealthFragment.newInstance
                    (list.get(position).getTypeId(), list.get(position).getName()));
        } else if (position == 2) {
            fragment = CommunityDepartFragment.newInstance(list.get(position).getTypeId(), list.get(position).getName());
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getName();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every fragment on notifyDataSetChanged,
        // so a replaced type list takes effect.
        return POSITION_NONE;
    }
}
