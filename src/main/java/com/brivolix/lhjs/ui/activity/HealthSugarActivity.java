/*
 * Switches between two tab fragments in the fl_main container and restyles the two tab headers to
 * mark the selected one. initView reads noteId, info and relation from the launching intent, marks
 * tab 0 and shows its fragment. Each click updates currIndex and then calls showFragment.
 * showFragment finds the fragment by tag, creates it on first use through instantFragment with the
 * three intent values, hides the other added tab, and shows or adds the chosen one. The settings
 * button starts HealthSugarSettingActivity with only noteId.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.ui.fragment.HealthSugarHistoryFragment;
import com.brivolix.lhjs.ui.fragment.HealthSugarTableFragment;
import com.brivolix.lhjs.util.Util;

import java.util.ArrayList;
import java.util.Arrays;

public class HealthSugarActivity extends BaseActivity {
    @Bind(R.id.bang)
    View bang;
    @Bind(R.id.img_sugar_table_picture)
    ImageView imgSugarTablePicture;
    @Bind(R.id.rl_sugar_table)
    RelativeLayout rlSugarTable;
    @Bind(R.id.img_sugar_history_picture)
    ImageView imgSugarHistoryPicture;
    @Bind(R.id.rl_sugar_history)
    RelativeLayout rlSugarHistory;
    @Bind(R.id.tv_sugar_table)
    TextView tvSugarTable;
    @Bind(R.id.tv_sugar_history)
    TextView tvSugarHistory;
    @Bind(R.id.tv_sugar_setting)
    TextView tvSugarSetting;
    @Bind(R.id.img_back)
    ImageView imgBack;

    /**
     * Index into mFragmentTags of the selected tab, 0 or 1. It is static, so every instance of
     * this activity shares it; initView resets it to 0 so that a new screen always opens on the
     * first tab.
     */
    private static int currIndex = 0;
    private FragmentManager mFragmentManager;
    /**
     * Tag of each tab's fragment, at that tab's index; showFragment uses these tags both to find
     * an existing fragment and to add a new one.
     */
    private ArrayList<String> mFragmentTags;
    private String mNoteId;
    private String mInfo;
    private String mRelation;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sugar;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);
        imgBack.setOnClickListener(this);
        tvSugarSetting.setOnClickListener(this);
        currIndex = 0;
        mNoteId = getIntent().getStringExtra("noteId");
        mInfo = getIntent().getStringExtra("info");
        mRelation = getIntent().getStringExtra("relation");
        // Selected tab gets dark text and a gradient background on its picture; the other gets
        // grey text and a white background.
        tvSugarTable.setTextColor(getResources().getColor(R.color._333333));
        tvSugarHistory.setTextColor(getResources().getColor(R.color._999999));
        imgSugarTablePicture.setBackground(getResources().getDrawable(R.drawable.background_gradient_20));
        imgSugarHistoryPicture.setBackgroundColor(getResources().getColor(R.color.white));
        // Must be filled before showFragment, which indexes it with currIndex.
        mFragmentTags = new ArrayList<>(Arrays.asList("HealthSugarTableFragment", "HealthSugarHistoryFragment"));
        mFragmentManager = getSupportFragmentManager();
        showFragment();
        rlSugarTable.setOnClickListener(this);
        rlSugarHistory.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sugar_table:
                tvSugarTable.setTextColor(getResources().getColor(R.color._333333));
                tvSugarHistory.setTextColor(getResources().getColor(R.color._999999));
                imgSugarTablePicture.setBackground(getResources().getDrawable(R.drawable.background_gradient_20));
                imgSugarHistoryPicture.setBackgroundColor(getResources().getColor(R.color.white));
                currIndex = 0;
                break;
            case R.id.rl_sugar_history:
                tvSugarHistory.setTextColor(getResources().getColor(R.color._333333));
                tvSugarTable.setTextColor(getResources().getColor(R.color._999999));
                imgSugarHistoryPicture.setBackground(getResources().getDrawable(R.drawable.background_gradient_20));
                imgSugarTablePicture.setBackgroundColor(getResources().getColor(R.color.white));
                currIndex = 1;
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_sugar_setting:
                Intent intent = new Intent(this, HealthSugarSettingActivity.class);
                intent.putExtra("noteId", mNoteId);
                startActivity(intent);
                break;
            default:
                break;
        }
        // Runs after every click, including back and settings, which leave currIndex unchanged, so
        // for those it only reshows the current tab.
        showFragment();
    }

    private void showFragment() {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        //根据Fragment的Tag从栈中查找Fragment
        Fragment fragment = mFragmentManager.findFragmentByTag(mFragmentTags.get(currIndex));
        //若Fragment为空，则创建一个并添加到界面容器中
        if (fragment == null) {
            fragment = instantFragment(currIndex);
        }
        // Hides every tab fragment already added, the chosen one included; the steps below then
        // show or add only the chosen one, leaving it the sole visible tab.
        for (int i = 0; i < mFragmentTags.size(); i++) {
            Fragment f = mFragmentManager.findFragmentByTag(mFragmentTags.get(i));
            if (f != null && f.isAdded()) {
                fragmentTransaction.hide(f);
            }
        }
        // A fragment found by tag is already added and is only shown; a new one is added under its
        // tag so that the next lookup finds it.
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.fl_main, fragment, mFragmentTags.get(currIndex));
        }
        //提交事务
        fragmentTransaction.commitAllowingStateLoss();
        //立刻执行事务
        mFragmentManager.executePendingTransactions();
    }

    /**
     * Maps 0 to the table fragment and 1 to the history fragment, both built with noteId, info and
     * relation; any other index returns null.
     */
    private Fragment instantFragment(int pos) {
        Fragment fragment = null;
        switch (pos) {
            case 0:
                fragment = new HealthSugarTableFragment();
                fragment=HealthSugarTableFragment.newInstance(mNoteId,mInfo,mRelation);
                break;
            case 1:
                fragment = new HealthSugarHistoryFragment();
                fragment = HealthSugarHistoryFragment.newInstance(mNoteId,mInfo,mRelation);
                break;
        }
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Fields are bound on the line above, so bang is set when it is passed to the status bar
        // helper.
        Util.setStatusBar(this, this, bang, true);
    }
}
