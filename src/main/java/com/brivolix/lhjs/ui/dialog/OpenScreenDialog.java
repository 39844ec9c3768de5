/*
 * Shows an opening-screen advertisement picture that the user can tap to open a linked page, or
 * close with a separate image. The caller sets pictureUrl, H5Url and extra through the setters
 * before the first show. onCreate binds the views, loads the picture with Glide and wires both
 * images to onClick. Each tap first clears the Glide request on the picture and dismisses the
 * dialog; only a picture tap then hands H5Url and extra to the listener.
 */
package com.brivolix.lhjs.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.util.Util;

public class OpenScreenDialog extends Dialog implements View.OnClickListener {
    @Bind(R.id.img_cancel)
    ImageView imgCancel;
    @Bind(R.id.img_picture)
    ImageView imgPicture;
    private Context context;
    private String pictureUrl;
    private String H5Url;
    private onClickOpenScreenListen onClickOpenScreenListen;
    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getH5Url() {
        return H5Url;
    }

    public void setH5Url(String h5Url) {
        H5Url = h5Url;
    }


    public OpenScreenDialog(Context context, int theme, onClickOpenScreenListen onClickOpenScreenListen) {
        super(context, theme);
        this.context = context;
        this.onClickOpenScreenListen = onClickOpenScreenListen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_screen);
        ButterKnife.bind(this);
        imgCancel.setOnClickListener(this);

        // Loading is skipped when the dialog was built with a null context. The URL goes through
        // Util.obsAddMac first, and no placeholder is given, so the view shows the layout's image
        // until loading finishes.
        if (context != null) {
            Glide.with(context)
                    .load(Util.obsAddMac(pictureUrl))
                    .into(imgPicture);
        }


        imgPicture.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_picture:
                // Clearing the request before dismiss stops a pending load and releases the image
                // held by imgPicture.
                Glide.with(context).clear(imgPicture);
                dismiss();
                // The listener runs after dismiss, with H5Url and extra as set. Either is null if
                // its setter was never called.
                onClickOpenScreenListen.onClickOpenScreen(H5Url, extra);
                break;
            case R.id.img_cancel:
                Glide.with(context).clear(imgPicture);
                dismiss();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return false;
    }

    public interface onClickOpenScreenListen {
        //点击开屏广告
        void onClickOpenScreen(String url, String extra);
    }


}
