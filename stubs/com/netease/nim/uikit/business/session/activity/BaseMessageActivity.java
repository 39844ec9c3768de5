/*
 * Stand-in for the customised NIM UIKit's BaseMessageActivity (com.netease.nim.uikit, a source
 * module not served): a chat screen. The "account" extra is the session. The subclasses build their
 * fragments in their own onCreate after this one, so the chat fragment is put in its container
 * once onCreate is over; switchFragment swaps the fragments shown in it.
 */
package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.netease.nim.uikit.common.fragment.TFragment;

public abstract class BaseMessageActivity extends FragmentActivity {

    protected String sessionId;

    protected abstract int getContentViewId();

    protected abstract TFragment fragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        sessionId = getIntent().getStringExtra("account");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        TFragment fragment = fragment();
        getSupportFragmentManager().beginTransaction().replace(fragment.getContainerId(), fragment).commitAllowingStateLoss();
    }

    /**
     * Hides the fragment shown and shows the other one, adding it under the tag the first time.
     */
    public void switchFragment(TFragment to, TFragment from, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (from != null && from != to) {
            transaction.hide(from);
        }
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(to.getContainerId(), to, tag);
        }
        transaction.commitAllowingStateLoss();
    }
}
