/*
 * Hosts one MessageFragment inside the fl_main container and sets the screen title. The base class
 * call in onCreate comes first, and ButterKnife then binds the container view. initView adds the
 * fragment only when the container is empty, so the screen never shows two stacked copies.
 */
package com.brivolix.lhjs.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.ui.fragment.MessageFragment;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity {

    @Bind(R.id.fl_main)
    FrameLayout flMain;
    private FragmentManager mFragmentManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        setDefaultStyle("消息中心");
        mFragmentManager = getSupportFragmentManager();
        // After a configuration change the FragmentManager restores the earlier fragment into
        // fl_main, so this check finds it and skips adding a second one.
        if (mFragmentManager.findFragmentById(R.id.fl_main) == null) {
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
       MessageFragment messageFragment=new MessageFragment();
        mTransaction.add(R.id.fl_main, messageFragment);
        mTransaction.commit();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
