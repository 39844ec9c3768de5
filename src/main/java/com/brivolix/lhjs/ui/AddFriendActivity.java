/*
 * Lets the user search for someone by phone number and send a friend request. Tapping tv_srach
 * passes the typed text, the shared result list and the adapter to AddFriendHttp.search. The
 * adapter's add callback passes the chosen id and the same list to AddFriendHttp.addFriend.
 * Pending requests under two UrlUtil tags are cancelled when the screen is destroyed.
 */
package com.brivolix.lhjs.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.adapter.AddFriendListAdapter;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.bean.AddFriendBean;
import com.brivolix.lhjs.http.AddFriendHttp;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;
import com.brivolix.lhjs.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class AddFriendActivity extends BaseActivity implements View.OnClickListener, AddFriendListAdapter.AddClickLinster {

    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.tv_srach)
    TextView tvSrach;
    @Bind(R.id.et_phone)
    ClearEditText etPhone;
    @Bind(R.id.friend_listView)
    ListView friendListView;

    /**
     * Created once in initData and never reassigned here, so the adapter and both AddFriendHttp
     * calls work on the same list object.
     */
    private List<AddFriendBean.DataBean> dataBeanList;
    private AddFriendListAdapter adapter;

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_addfriend);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.tv_addfriend);
        dataBeanList = new ArrayList<>();
        // A null divider removes the lines between rows.
        friendListView.setDivider(null);
        adapter = new AddFriendListAdapter(this, dataBeanList);
        friendListView.setAdapter(adapter);
        ViewUtil.addRippleToView(layBack, 5, R.color.colorGrayLight);
    }

    @Override
    protected void onListener() {
        layBack.setOnClickListener(this);
        tvSrach.setOnClickListener(this);
        adapter.setOnAddClickLinster(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.tv_srach:
                // The text is passed as typed, without trimming; an empty field is sent as an
                // empty string.
                AddFriendHttp.getInstance().search(this, etPhone.getText().toString(), dataBeanList, adapter);
                break;
        }
    }


    @Override
    public void Add(int id) {
        AddFriendHttp.getInstance().addFriend(this, id, dataBeanList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels in-flight OkGo requests carrying these tags, so their callbacks do not run
        // against a destroyed screen.
        OkGo.getInstance().cancelTag(UrlUtil.getExistConsumer());
        OkGo.getInstance().cancelTag(UrlUtil.getSaveConsumerfriend());
    }
}
