/*
 * Shows attached images as thumbnails from their bitmaps, with a delete button on each entry whose
 * path is not "0". Tapping the button passes the entry at that position to
 * onClickImageDeleteListener, leaving removal to the caller.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.ImageBean;

import java.util.List;

public class ExpertWriteUserInfoImageAdapter extends CommonAdapter<ImageBean> {

    private Context context;
    private List<ImageBean> imageBeanList;

    private onClickImageDeleteListener onClickimageDeleteListener;

    public ExpertWriteUserInfoImageAdapter(Context context, int layoutResId, List<ImageBean> datas, onClickImageDeleteListener onClickimageDeleteListener) {
        super(context, layoutResId, datas);
        this.context = context;
        this.onClickimageDeleteListener = onClickimageDeleteListener;
        // This is the same list as datas, so the click handler below reads entries straight from
        // the adapter's data.
        imageBeanList = datas;
    }

    @Override
    protected void convert(ViewHolder holder, ImageBean imageBean, final int position) {

        ImageView img = holder.getView(R.id.img_picture);
        img.setImageBitmap(imageBean.getBitmap());
        ImageView imageDelete = holder.getView(R.id.img_delete);
        // An entry whose path is exactly "0" gets no delete button; getPath must not be null.
        if (imageBean.getPath().equals("0")) {
            imageDelete.setVisibility(View.GONE);
        } else {
            imageDelete.setVisibility(View.VISIBLE);
        }

        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time, so the entry handed back is whatever the
                // list holds at that index when the tap happens.
                onClickimageDeleteListener.OnClickImageDelete(imageBeanList.get(position));
            }
        });
    }

    public interface onClickImageDeleteListener {
        void OnClickImageDelete(ImageBean imageBean);
    }
}
