package com.brivolix.lhjs.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow made from a layout by its Builder. While it shows, the screen behind is dimmed to
 * the background alpha; a tap outside or Back closes it and restores the screen.
 */
public class CustomPopupWindow extends PopupWindow {

    private Activity activity;
    private float backgroundAlpha;

    private CustomPopupWindow(Builder builder) {
        super(LayoutInflater.from(builder.activity).inflate(builder.contentViewId, null), builder.width, builder.height, true);
        this.activity = builder.activity;
        this.backgroundAlpha = builder.backgroundAlpha;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * Finds a view of the popup's layout by id.
     */
    public View getItemView(int viewId) {
        return getContentView().findViewById(viewId);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        setWindowAlpha(backgroundAlpha);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static class Builder {
        private Activity activity;
        private int contentViewId;
        private int width;
        private int height;
        private float backgroundAlpha = 1f;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Alpha of the screen behind while the popup shows, from 0 (hidden) to 1 (unchanged).
         */
        public Builder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
