/*
 * Builds and shows short toasts with a custom look, in a normal style and a warning style. Each
 * method takes the toast's default view, treats it as a LinearLayout whose first child is the
 * TextView, and makes the outer layout transparent. It then styles the text itself with size 14,
 * padding and a drawable background, falling back to a flat color below API 16. The vertical
 * offset is yOffset in dp, converted by dip2px. The string overload of showToast sits at the
 * bottom and the other three methods sit at the top. isNull shows a warning from a string resource
 * when a string is empty.
 */
package com.brivolix.lhjs.util.log;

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
     * Passed straight to setGravity as pixels, while yOffset is in dp and goes through dip2px on
     * every call; for example, 60 dp at density 2.0 gives 120 px.
     */
    static int xOffset = 0;
    static int yOffset = 60;

    /**
     * 用户提示 正常信息
     * 警告信息：请用：showWarningToast
     *
     * @param context
     * @param msg
     */
    public static void showToast(Context context, String msg) {
        // A null msg shows nothing, but context must be non-null because it is dereferenced right
        // away.
        if (msg != null) {
            Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, xOffset, dip2px(context, yOffset));

            // The casts depend on the default toast view being a LinearLayout with the TextView at
            // index 0; any other layout throws ClassCastException here.
            LinearLayout view = (LinearLayout) toast.getView();
            TextView tv1 = (TextView) view.getChildAt(0);

            tv1.setTextColor(context.getResources().getColor(R.color.white));
            // Fully transparent, so only the TextView's own background is visible.
            view.setBackgroundColor(Color.parseColor("#00000000"));
            if (tv1 != null) {
                tv1.setTextSize(14);
                //设置padding
                tv1.setPadding(50, 30, 50, 30);//左上右下
                // JELLY_BEAN is API 16, the first level with setBackground; older devices get a
                // flat green color instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    //设置背景
                    tv1.setBackground(context.getResources().getDrawable(R.drawable.toast_text_normal));
                    //设置透明度
                    tv1.getBackground().setAlpha(0x99);
                } else {
                    tv1.setBackgroundColor(context.getResources().getColor(R.color.colorGreenLight));
                }
            }
            toast.show();
        }
    }

    /**
     * 用户提示 正常信息
     * 警告信息：请用：showWarningToast
     *
     * @param context
     * @param msgId   string.xml里面的id值 如：R.string.tip_xxx
     */
    public static void showToast(Context context, int msgId) {

        // getText resolves the resource id; an id that does not exist throws
        // Resources.NotFoundException.
        Toast toast = Toast.makeText(context.getApplicationContext(), context.getText(msgId), Toast.LENGTH_SHORT);
        // Unlike the string overload, this one anchors at the top.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, xOffset, dip2px(context, yOffset));

        LinearLayout view = (LinearLayout) toast.getView();
        TextView tv1 = (TextView) view.getChildAt(0);
        view.setBackgroundColor(Color.parseColor("#00000000"));
        if (tv1 != null) {
            tv1.setTextSize(14);
            //设置padding
            tv1.setPadding(50, 30, 50, 30);//左上右下
            if (Build.VERSION.SDK_INT >= 16) {
                //设置背景
                tv1.setBackground(context.getResources().getDrawable(R.drawable.toast_text_normal));
            } else {
                tv1.setBackgroundColor(context.getResources().getColor(R.color.colorGreenLight));
            }
        }
        toast.show();
    }

    /**
     * 警告信息
     *
     * @param context
     * @param msg
     */
    public static void showWarningToast(Context context, String msg) {
        // A null context or msg shows nothing.
        if (context != null) {
            dip2px(context, dip2px(context, yOffset));

            if (msg != null) {
                Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, xOffset, dip2px(context, yOffset));

                LinearLayout view = (LinearLayout) toast.getView();
                TextView tv1 = (TextView) view.getChildAt(0);

                //toast外层背景设为透明
                view.setBackgroundColor(Color.parseColor("#00000000"));
                if (tv1 != null) {
                    tv1.setTextSize(14);
                    //设置padding
                    tv1.setPadding(50, 30, 50, 30);//左上右下
                    if (Build.VERSION.SDK_INT >= 16) {
                        //设置背景
                        tv1.setBackground(context.getResources().getDrawable(R.drawable.toast_text_warning));
                    } else {
                        tv1.setBackgroundColor(context.getResources().getColor(R.color.colorRed));
                    }
                }

                toast.show();
            }
        }
    }

    /**
     * 警告信息
     * 需要在string.xml里面加内容
     *
     * @param context
     * @param msgId   string.xml里面的id值 如：R.string.tip_xxx
     */
    public static void showWarningToast(Context context, int msgId) {
        dip2px(context, yOffset);
        // This overload has no null guard, so context must be non-null.
        Toast toast = Toast.makeText(context.getApplicationContext(), context.getText(msgId), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, xOffset, dip2px(context, yOffset));


        LinearLayout view = (LinearLayout) toast.getView();
        TextView tv1 = (TextView) view.getChildAt(0);

        view.setBackgroundColor(Color.parseColor("#00000000"));
        if (tv1 != null) {
            tv1.setTextSize(14);
            //设置padding
            tv1.setPadding(50, 30, 50, 30);//左上右下
            if (Build.VERSION.SDK_INT >= 16) {
                //设置背景
                tv1.setBackground(context.getResources().getDrawable(R.drawable.toast_text_warning));
            } else {
                tv1.setBackgroundColor(context.getResources().getColor(R.color.colorRed));
            }
        }
        toast.show();
    }

    /**
     * The result is rounded to the nearest pixel by adding 0.5 before truncating: 15 dp at density
     * 1.5 gives 22.5 + 0.5 = 23. A null context returns 0.
     */
    public static int dip2px(Context context, float dpVale) {
        if (context == null)
            return 0;

        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpVale * density + 0.5f);
    }

    public static void isNull(String s, int id, Context context) {
        // TextUtils.isEmpty already treats both null and "" as empty, so either one shows the
        // warning for resource id.
        if (TextUtils.isEmpty(s) || s.equals("")) {
            showWarningToast(context, id);
        }
    }

}
