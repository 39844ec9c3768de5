/*
 * Shows a QR code that encodes the current user id, together with the user's name and avatar.
 * initView sets the screen title. initData encodes Config.uId into a 400 by 400 bitmap with
 * CodeCreator and fills in the name and photo from Config.user.
 */
package com.brivolix.lhjs.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.ui.wight.CircleImageView;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.zxing.CodeCreator;

public class MineCodeActivity extends BaseActivity {
    /**
     * Stays null if encoding throws, and in that case the image view is left unchanged.
     */
    Bitmap bitmap=null;
    @Bind(R.id.img_code)
    ImageView imgCode;
    @Bind(R.id.img_picture)
    CircleImageView imgPicture;
    @Bind(R.id.tv_name)
    TextView tvName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_code;
    }

    @Override
    public void initView() {
        setDefaultStyle("我的二维码");
    }

    @Override
    public void initData() {
        try {
            // The payload is the user id converted to text.
            bitmap = CodeCreator.createQRCode(Config.uId+"" ,400, 400, null) ;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        if (bitmap!=null){
            imgCode.setImageBitmap(bitmap);
        }
        // Requires Config.user and its consumer to be set before this screen is opened, because
        // they are read here without a null check.
        tvName.setText(Config.user.getConsumer().getName());
        // The avatar is loaded only when a photo path is present. The path goes through
        // Util.obsAddMac before Glide loads it into the circular view.
        if (!TextUtils.isEmpty(Config.user.getConsumer().getPhoto())){
            Glide.with(this).load(Util.obsAddMac(Config.user.getConsumer().getPhoto())).into(imgPicture);
        }
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
