/*
 * Shows the message notice list. After ButterKnife binds the layout's views, initData asks
 * MessageHttp for messages. On a successful response with a non-empty result, it wraps the
 * returned list in a MessageListAdapter on the list view. The back row finishes the activity, and
 * onDestroy cancels OkGo requests tagged with the message URL.
 */
package com.brivolix.lhjs.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.adapter.MessageListAdapter;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.bean.MessageBean;
import com.brivolix.lhjs.http.MessageHttp;
import com.brivolix.lhjs.utils.http.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页面
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.message_listView)
    ListView messageListView;
    private MessageListAdapter adapter;
    private List<MessageBean.DataBean> list;

    @Override
    protected void getIntentData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message);
        // Binding happens here, so initData and onListener, which dereference tvTitle, layBack and
        // messageListView, depend on initView having run first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.message_notice);

        // Starts as an empty list; it stays empty unless the query below returns data.
        list = new ArrayList<>();
        MessageHttp.getInstance().queryMessage(this, new MessageHttp.OnMessageLinstener() {
            @Override
            public void MessageSuccess(MessageBean bean) {
                // A null or empty data list leaves the list view with no adapter at all. The field
                // is then replaced by the response's own list rather than filled.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    list = bean.getData();
                    adapter = new MessageListAdapter(MessageActivity.this, list);
                    messageListView.setAdapter(adapter);
                }
            }

        });
    }

    @Override
    protected void onListener() {
        layBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests whose tag equals the value returned by
        // UrlUtil.getMsg_his_push().
        OkGo.getInstance().cancelTag(UrlUtil.getMsg_his_push());
    }
}
