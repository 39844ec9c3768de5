package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Tencent XG (Xinge) push 3.x (com.tencent.android.tpush), which no registry serves:
 * a plain stand-in for the push service; nothing is pushed from outside this device.
 * registerPush always succeeds: on the main thread it gives the device token to the callback
 * (flag 0), then sends the app's receiver the register-result broadcast (see XGPushBaseReceiver).
 */
public class XGPushManager {

    public static void registerPush(final Context context, final XGIOperateCallback callback) {
        final String token = XGPushConfig.obtainToken(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(token, 0);
                }
                Intent intent = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK);
                intent.setPackage(context.getPackageName());
                intent.putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK, XGPushBaseReceiver.FEEDBACK_REGISTER);
                intent.putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, 0);
                intent.putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token);
                context.sendBroadcast(intent);
            }
        });
    }
}
