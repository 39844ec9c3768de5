/*
 * Gives a ViewPager one news-list fragment per channel. Each page's fragment argument and tab
 * title come from the list entry at the same index. The list is kept by reference, so the page
 * count follows whatever it holds when the pager asks.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brivolix.lhjs.model.entity.NewsTitle;
import com.brivolix.lhjs.ui.fragment.ModuleNewsListFragment;

import java.util.List;

public class ModuleNewsInfoPageAdapter extends FragmentStatePagerAdapter {

    Context context;
    List<NewsTitle> list;

    public ModuleNewsInfoPageAdapter(FragmentManager fm, Context mContext, List<NewsTitle> mSubjectList) {
        super(fm);

        this.context = mContext;
        this.list = mSubjectList;
    }

    @Override
    public Fragment getItem(int position) {
        // 创建相应的fragment
        return ModuleNewsListFragment.newInstance(list.get(position).getChannelTag());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getChannelName();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all fragments after
        // notifyDataSetChanged, so a replaced channel list never shows stale pages.
        return POSITION_NONE;
    }

}
