/*
 * Shows short toasts near the top centre of the screen by restyling the system toast view: the
 * container becomes transparent and the text gets a 14sp size, padding and a background. Normal
 * toasts use toast_text_normal or btn_login_bg, and warnings use toast_text_warning or tv_red.
 * Each style takes either a string or a string resource, and every toast places itself with dip2px
 * applied to the shared top offset.
 */
package com.brivolix.lhjs.utils.log;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivolix.lhjs.R;

public class ToastUtil {
    /**
     * yOffset is in dp and converted through dip2px before use, while xOffset is passed to
     * setGravity as raw pixels.
     */
    static int xOffset = 0;
    static int yOffset = 60;// 距离顶部高度

    /**
     * A null string shows nothing, but an empty string still shows a blank styled toast.
     */
    public static void showToast(Context mContext, String content) {
        if (content != null) {
            Toast toast = Toast.makeText(mContext.getApplicationContext(), content, Toast.LENGTH_SHORT);
            // With TOP gravity the y offset is a distance from the top edge; at density 3, 60 dp
            // becomes 180 px.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, xOffset, dip2px(mContext, yOffset));
            // Relies on the default toast view being a LinearLayout whose first child is the
            // message TextView; any other layout makes this cast throw ClassCastException.
            LinearLayout toastLayout = (LinearLayout) toast.getView();
            TextView toastTV = (TextView) toastLayout.getChildAt(0);

            toastLayout.setBackgroundColor(Color.parseColor("#00000000"));   //  “#00000000”  ：全透明
            if (toastTV != null) {
                // The text size is in sp, but the padding values are raw pixels that do not scale
                // with density.
                toastTV.setTextSize(14);
                toastTV.setPadding(50, 30, 50, 30);
                // setBackground exists from API 16 on; older devices get a flat colour instead of
                // the drawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    toastTV.setBackground(mContext.getResources().getDrawable(R.drawable.toast_text_normal));
                } else {
                    toastTV.setBackgroundColor(mContext.getResources().getColor(R.color.btn_login_bg));
                }
            }
            toast.show();
        }
    }

    /**
     * No null check is needed here because the text comes from getText(resourceId), which throws
     * for an unknown id.
     */
    public static void showToast(Context mContext, int resourceId) {
        Toast toast = Toast.makeText(mContext.getApplicationContext(), mContext.getText(resourceId), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, xOffset, dip2px(mContext, yOffset));
        LinearLayout toastLayout = (LinearLayout) toast.getView();
        TextView toastTV = (TextView) toastLayout.getChildAt(0);

        toastLayout.setBackgroundColor(Color.parseColor("#00000000"));
        if (toastTV != null) {
            toastTV.setTextSize(14);
            toastTV.setPadding(50, 30, 50, 30);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                toastTV.setBackground(mContext.getResources().getDrawable(R.drawable.toast_text_normal));
            } else {
                toastTV.setBackgroundColor(mContext.getResources().getColor(R.color.btn_login_bg));
            }
        }
        toast.show();
    }

    /**
     * 弹出警告Toast
     *
     * @param mContext
     * @param content
     */
    public static void showWarningToast(Context mContext, String content) {
        int mMarginTop = dip2px(mContext, dip2px(mContext, yOffset));
        LogUtils.logDebug("showWarningToast " + "  yOffset: " + yOffset);
        LogUtils.logDebug("showWarningToast " + "  px: " + mMarginTop);

        if (content != null) {
            Toast toast = Toast.makeText(mContext.getApplicationContext(), content, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, xOffset, dip2px(mContext, yOffset));
            LinearLayout toastLayout = (LinearLayout) toast.getView();
            TextView toastTV = (TextView) toastLayout.getChildAt(0);

            toastLayout.setBackgroundColor(Color.parseColor("#00000000"));   //  “#00000000”  ：全透明
            if (toastTV != null) {
                toastTV.setTextSize(14);
                toastTV.setPadding(50, 30, 50, 30);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Warnings differ from showToast only in this drawable and the red fallback
                    // colour.
                    toastTV.setBackground(mContext.getResources().getDrawable(R.drawable.toast_text_warning));
                } else {
                    toastTV.setBackgroundColor(mContext.getResources().getColor(R.color.tv_red));
                }
            }
            toast.show();
        }
    }

    /**
     * 弹出警告Toast
     *
     * @param mContext
     */
    public static void showWarningToast(Context mContext, int resourceId) {
        // mMarginTop feeds only the debug logs; the toast's position comes from the setGravity
        // call below.
        int mMarginTop = dip2px(mContext, yOffset);
        LogUtils.logDebug("showWarningToast " + "  yOffset: " + yOffset);
        LogUtils.logDebug("showWarningToast " + "  px: " + mMarginTop);

        Toast toast = Toast.makeText(mContext.getApplicationContext(), mContext.getText(resourceId), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, xOffset, dip2px(mContext, yOffset));
        LinearLayout toastLayout = (LinearLayout) toast.getView();
        TextView toastTV = (TextView) toastLayout.getChildAt(0);

        toastLayout.setBackgroundColor(Color.parseColor("#00000000"));
        if (toastTV != null) {
            toastTV.setTextSize(14);
            toastTV.setPadding(50, 30, 50, 30);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                toastTV.setBackground(mContext.getResources().getDrawable(R.drawable.toast_text_warning));
            } else {
                toastTV.setBackgroundColor(mContext.getResources().getColor(R.color.tv_red));
            }
        }
        toast.show();
    }

    /**
     * 根据手机的分辨率从 dp 的单位转成为 px (像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // density is the dp-to-pixel factor, and adding 0.5 before the int cast rounds positive
        // values to the nearest pixel: 33 dp at 1.5 gives 49.5 + 0.5 = 50.
        final float scale = context.getResources().getDisplayMetrics().density;
        LogUtils.logDebug("dip2px " + "  scale: " + scale);
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 内容为空时弹出警告Toast
     *
     * @param data
     * @param resourceId
     * @param context
     */
    public static void isNull(String data, int resourceId, Context context) {
        // TextUtils.isEmpty treats null and "" alike, so either shows the warning, while
        // whitespace-only text does not.
        if (TextUtils.isEmpty(data)) {
            ToastUtil.showWarningToast(context, resourceId);
        }
    }

}
