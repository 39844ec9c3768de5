/*
 * Copies the three views of the QR code screen into a MineCodeActivity's fields and nulls them in
 * unbind. findRequiredView makes each id mandatory, and castView converts each view to its field's
 * type, for example CircleImageView for imgPicture.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.ui.wight.CircleImageView;

public class MineCodeActivity$$ViewBinder<T extends MineCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_code, "field 'imgCode'");
        target.imgCode = finder.castView(view, R.id.img_code, "field 'imgCode'");
        view = finder.findRequiredView(source, R.id.img_picture, "field 'imgPicture'");
        target.imgPicture = finder.castView(view, R.id.img_picture, "field 'imgPicture'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind sets.
        target.imgCode = null;
        target.imgPicture = null;
        target.tvName = null;
    }
}
