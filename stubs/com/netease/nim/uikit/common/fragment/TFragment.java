/*
 * Stand-in for the NIM UIKit's TFragment (com.netease.nim.uikit, a source module not served): a
 * support fragment that knows the container it is shown in.
 */
package com.netease.nim.uikit.common.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

public class TFragment extends Fragment {

    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        return getView().findViewById(resId);
    }
}
