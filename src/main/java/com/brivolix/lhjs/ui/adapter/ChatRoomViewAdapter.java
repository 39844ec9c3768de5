/*
 * Shows one video tile per ChatRoomBean for an Agora call. Each bind creates a new renderer view,
 * stores it in the bean and puts it into the row's frame. The view is attached to the RtcEngine as
 * local video when isLocation() is true, and otherwise as remote video for the bean's uid. The
 * list and engine come from the caller and are used as given.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.ChatRoomBean;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.List;

/**
 * 视频通话界面数据适配器
 */
public class ChatRoomViewAdapter extends RecyclerView.Adapter<ChatRoomViewAdapter
        .VideoHolder> {
    private Context context;
    private List<ChatRoomBean> list;
    private RtcEngine rtcEngine;

    public ChatRoomViewAdapter(Context context, List<ChatRoomBean> list, RtcEngine
            rtcEngine) {
        this.context = context;
        this.list = list;
        this.rtcEngine = rtcEngine;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_room,
                parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        Log.i("123", ">>>>>frameLayout:" + holder.frameLayout.getChildCount());
        // Clears the renderer from the previous bind, so a recycled frame holds only the view for
        // this row.
        if (holder.frameLayout.getChildCount() >= 1) {
            //清除已添加的视图
            holder.frameLayout.removeAllViews();
        }
        //新增加的view
        list.get(position).setSurfaceView(RtcEngine.CreateRendererView(context));
        // The bean's earlier renderer is replaced on every bind, so the bean always holds the view
        // currently in the frame.
        holder.frameLayout.addView(list.get(position).getSurfaceView());
        if (list.get(position).isLocation()) {
            Log.i("123", ">>>>>本地");
            rtcEngine.setupLocalVideo(new VideoCanvas(list.get(position).getSurfaceView
                    (), VideoCanvas.RENDER_MODE_HIDDEN, list.get(position).getUid()));
        } else {
            Log.i("123", ">>>>>远端");
            rtcEngine.setupRemoteVideo(new VideoCanvas(list.get(position).getSurfaceView
                    (), VideoCanvas.RENDER_MODE_HIDDEN, list.get(position).getUid()));
        }
        // Tags the renderer with the uid it shows.
        list.get(position).getSurfaceView().setTag(list.get(position).getUid());
        // Preview is started on every bind, remote rows included.
        rtcEngine.startPreview();
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        FrameLayout frameLayout;

        public VideoHolder(View itemView) {
            super(itemView);
            frameLayout = itemView.findViewById(R.id.frameLayout);

        }
    }
}
