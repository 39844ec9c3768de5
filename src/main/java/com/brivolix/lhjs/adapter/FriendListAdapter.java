/*
 * Binds friend rows to item_friend and decides for each friend whether the monitoring and video
 * buttons work. A friend with no did gets the phone icon and disabled buttons, while one with a
 * did gets the pad icon and enabled buttons. Type 4 disables the buttons in either case. Button
 * taps call VideoHttp with the friend's cid and the Activity stored through setActivity.
 */
package com.brivolix.lhjs.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseListAdapter;
import com.brivolix.lhjs.bean.FriendListBean;
import com.brivolix.lhjs.http.VideoHttp;

import java.util.List;

public class FriendListAdapter extends BaseListAdapter<FriendListBean.DataBean> {
    /**
     * Passed on to each VideoHttp call; it stays null until setActivity is called, so it should be
     * set before rows can be tapped.
     */
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public FriendListAdapter(Context context, List<FriendListBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public int getContentView() {
        return R.layout.item_friend;
    }

    @Override
    public void onInitView(View view, final int position) {
        TextView tv_name = (TextView) get(view, R.id.tv_name);
        Button btn_monitoring = (Button) get(view, R.id.btn_monitoring);
        Button btn_video = (Button) get(view, R.id.btn_video);
        ImageView img_state = (ImageView) get(view, R.id.img_state);
        tv_name.setText(list.get(position).getName());
        // Enabled and selected are set together in both branches, so each row ends in a known
        // state whatever an earlier bind left on the view.
        if (TextUtils.isEmpty(list.get(position).getDid()) || list.get(position).getDid().equals("")) {
            img_state.setImageResource(R.mipmap.ic_friendlist_phone);
            btn_monitoring.setEnabled(false);
            btn_video.setEnabled(false);
            btn_monitoring.setSelected(false);
            btn_video.setSelected(false);
        } else {
            img_state.setImageResource(R.mipmap.ic_friendlist_pad);
            btn_monitoring.setEnabled(true);
            btn_video.setEnabled(true);
            btn_monitoring.setSelected(true);
            btn_video.setSelected(true);
        }
        // Must come after the did check: a type 4 friend with a did is first fully enabled there,
        // and this block turns both buttons back off while keeping the pad icon.
        if (list.get(position).getType() == 4) {
            btn_monitoring.setEnabled(false);
            btn_video.setEnabled(false);
            btn_monitoring.setSelected(false);
            btn_video.setSelected(false);
        }

        btn_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cid becomes a string by prefixing an empty string, e.g. 42 becomes "42".
                VideoHttp.getInstance().queryFeesRuleApi(context, "" + list.get(position).getCid(), "1", activity);
            }
        });

        btn_monitoring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoHttp.getInstance().consumerMonitor(context, "" + list.get(position).getCid(), activity);
            }
        });

    }
}
