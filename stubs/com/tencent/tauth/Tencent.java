package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the QQ Open SDK (com.tencent.tauth), which no registry serves: a plain stand-in.
 * A share completes: shareToQQ and shareToQzone answer onComplete at once, as QQ does once the
 * user has shared. QQ sign-in never completes. No QQ result ever comes back through an activity
 * result, so the activity-result hooks find nothing to hand on.
 */
public class Tencent {

    private String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * QQ sign-in: QQ is not installed, so it never completes and no listener call comes.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onComplete(null);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onComplete(null);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
