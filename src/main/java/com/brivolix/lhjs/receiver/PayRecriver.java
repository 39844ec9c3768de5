/*
 * Turns the "com.brivolix.lhjs.sdk.pay" broadcast into a new-task launch of SdkPayingActivity,
 * passing on its "alipay" extra. It ignores broadcasts with any other action.
 */
package com.brivolix.lhjs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivolix.lhjs.ui.SdkPayingActivity;
import com.brivolix.lhjs.utils.log.LogUtil;

/**
 *调起支付广播接收者
 */
public class PayRecriver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("com.brivolix.lhjs.sdk.pay")){
            LogUtil.i(">>>>>收到pay广播");
            Intent i = new Intent(context, SdkPayingActivity.class);
            // Copied as is; if the sender left out the extra, the activity gets null.
            i.putExtra("alipay",intent.getStringExtra("alipay"));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(i);
        }
    }

}
