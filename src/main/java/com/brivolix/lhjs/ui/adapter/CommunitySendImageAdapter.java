/*
 * Shows picked images as thumbnails from their bitmaps. Each entry whose path is not "0" gets a
 * delete button, and tapping it hands that entry back through onDeletePictureListen, leaving
 * removal and refresh to the caller.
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

public class CommunitySendImageAdapter extends CommonAdapter<ImageBean> {

    private Context context;
    private List<ImageBean> imageBeanList;
    private onDeletePictureListen onDeletePictureListen;

    public CommunitySendImageAdapter(Context context, int layoutResId,final List<ImageBean> datas, onDeletePictureListen listen) {
        super(context, layoutResId, datas);
        this.context = context;
        // This is the same list passed to the superclass, so get(position) reads the entry being
        // bound.
        imageBeanList = datas;
        this.onDeletePictureListen = listen;

    }

    @Override
    protected void convert(ViewHolder holder, final ImageBean imageBean, final int position) {
        ImageView img = holder.getView(R.id.img_picture);
        // An entry whose path is exactly "0" gets no delete button. getPath must not be null, or
        // equals throws.
        if (imageBeanList.get(position).getPath().equals("0"))
        {
            holder.setVisible(R.id.img_delete,false);
        }else {
            holder.setVisible(R.id.img_delete,true);
        }
        img.setImageBitmap(imageBean.getBitmap());
        ImageView ivDelete = holder.getView(R.id.img_delete);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean captured at bind time is passed back, not a position, so the caller can
                // find and remove it even after the list has shifted.
                onDeletePictureListen.onDeletePicture(imageBean);
            }
        });

    }

    /**
     * Called with the entry whose delete button was tapped.
     */
    public interface onDeletePictureListen{
        void onDeletePicture(ImageBean imageBean);
    }
}
