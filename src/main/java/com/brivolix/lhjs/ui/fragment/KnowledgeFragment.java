package com.brivolix.lhjs.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseFragment;

/**
 * 知识库: the home's knowledge tab (the 知识学习 task opens it), its three pages under a tab strip:
 * 最新 (articles), 视频 and 音频.
 */
public class KnowledgeFragment extends BaseFragment {

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPage)
    ViewPager viewPage;

    private static final String[] TITLES = {"最新", "视频", "音频"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_knowledge;
    }

    @Override
    public void initView(View v) {
        // The pages are this fragment's children, so they go with the tab.
        viewPage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return KnowledgeNewFragment.newInstance();
                    case 1:
                        return KnowledgeVideoFragment.newInstance();
                    default:
                        return KnowledgeVoiceFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Must follow setAdapter so the tabs are built from the adapter's titles.
        tabLayout.setupWithViewPager(viewPage);
    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onViewClick(View v) {

    }
}
