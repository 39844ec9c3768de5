/*
 * Shows two kinds of status-bar notifications that both open MainActivity when tapped.
 * showNotification posts an ordinary message under id 3. showDownNotification, updateNotification
 * and cancelNotification manage a custom progress view under id 1 through a shared static manager.
 */
package com.brivolix.lhjs.utils.view;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;
import android.widget.RemoteViews;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.ui.MainActivity;

public class NotificationUtils {


    /**
     * Only showDownNotification assigns this, and updateNotification and cancelNotification
     * dereference it, so showDownNotification must run first.
     */
    private static NotificationManager notificationManager;


    public static void showNotification(Context context, String title, String msg) {
        // Looks up its own manager and neither reads nor sets the shared field, so it works
        // without showDownNotification having run.
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent MainIntent = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT matches the PendingIntent built in
        // updateNotification, so both notifications share one intent that is refreshed rather than
        // duplicated.
        PendingIntent MainPendingIntent = PendingIntent.getActivity(context, 0, MainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder Builder = (NotificationCompat.Builder) new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_logo)//所显示的图标
                .setAutoCancel(true)//是否点击之后自动取消
                .setContentTitle(title)//设置标题
                .setContentText(msg)//信息区域
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_SOUND)//声音和震动
                .setContentIntent(MainPendingIntent);

        // A fixed id of 3 means each new message replaces the previous one, and it never collides
        // with the download notification's id 1.
        notifyManager.notify(3, Builder.build());
    }


    public static void showDownNotification(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        updateNotification(context, "下载中", 0);
    }

    public static void updateNotification(Context context, String state, int pro) {
        RemoteViews remote_btn = new RemoteViews(context.getPackageName(), R.layout.notification_downapk);
        remote_btn.setTextViewText(R.id.tv_progress, pro + "%");
        remote_btn.setTextViewText(R.id.tv_state, state);
        // The maximum is 100, so pro is a percentage; for example, pro 45 shows "45%" and fills
        // the bar to 45 of 100.
        remote_btn.setProgressBar(R.id.progressBar, 100, pro, false);
        Intent MainIntent = new Intent(context, MainActivity.class);
        PendingIntent MainPendingIntent = PendingIntent.getActivity(context, 0, MainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new Notification();
        notification.icon = R.mipmap.ic_logo;//通知栏标题的图标
        // FLAG_NO_CLEAR stops the user from clearing it, so only cancelNotification removes it.
        notification.flags = Notification.FLAG_NO_CLEAR;
        notification.contentIntent = MainPendingIntent;
        notification.contentView = remote_btn;
        // Reusing id 1 on every call updates the existing progress notification in place instead
        // of stacking new ones.
        notificationManager.notify(1, notification);//发出通知
    }

    public static void cancelNotification() {
        notificationManager.cancel(1);
    }


}
