/*
 * Shows the friend list with a one-time tap-through guide over it. initData wires an empty list
 * into the adapter and ListView, then asks MyFriendListHttp to fill them, with this activity as
 * listener. Its success() shows the guide while the stored "sampleGuide" flag is true. Each guide
 * tap advances index, and the fifth tap hides the guide, re-enables the list and stores false. A
 * friend added on AddFriendActivity leads onActivityResult to rerun the same query.
 */
package com.brivolix.lhjs.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.adapter.FriendListAdapter;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.bean.FriendListBean;
import com.brivolix.lhjs.http.MyFriendListHttp;
import com.brivolix.lhjs.utils.Contants;
import com.brivolix.lhjs.utils.SharedPreferencesUtil;
import com.brivolix.lhjs.utils.http.UrlUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFriendListActivity extends BaseActivity implements View.OnClickListener, MyFriendListHttp.OnFriendLinstener {
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.friend_listView)
    ListView friendListView;
    /**
     * The same instance goes to the adapter and to every query call, so replacing it would leave
     * them working on different lists.
     */
    private List<FriendListBean.DataBean> friendList;
    private FriendListAdapter adapter;
    @Bind(R.id.img_guide)
    ImageView imgGuide;
    /**
     * Guide tap count; after the fifth tap it has passed 4, and later values hit imgOnClick's
     * default case, so further taps do nothing.
     */
    private int index = 0;

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_myfriendlist);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.frind_list);
        imgAdd.setVisibility(View.VISIBLE);
        friendListView.setDivider(null);
        friendList = new ArrayList<>();
        adapter = new FriendListAdapter(this, friendList);
        friendListView.setAdapter(adapter);
        adapter.setActivity(this);
        MyFriendListHttp.getInstance().queryConsumerfriend(this, friendList, adapter,this);
        imgGuide.setVisibility(View.GONE);

    }

    @Override
    protected void onListener() {
        layBack.setOnClickListener(this);
        imgAdd.setOnClickListener(this);
        imgGuide.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_guide:
                // Used before the increment: the first tap passes 0 and shows img_guide02, and the
                // fifth passes 4 and closes the guide.
                imgOnClick(index);
                index++;
                break;
            case R.id.lay_back:
                finish();
                break;
            case R.id.img_add:
                Intent intent = new Intent(this, AddFriendActivity.class);
                startActivityForResult(intent, Contants.ADD_FRIEND);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when AddFriendActivity returns ADD_FRIEND as its result code and an isAdd
        // extra of 0; a missing extra reads as -1 and skips the reload.
        if (resultCode == Contants.ADD_FRIEND) {
            if (data.getIntExtra("isAdd",-1) == 0) {
                MyFriendListHttp.getInstance().queryConsumerfriend(this, friendList, adapter,this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with the friend-query URL once the screen is gone.
        OkGo.getInstance().cancelTag(UrlUtil.getQueryConsumerfriend());
    }

    @Override
    public void success() {
        // Defaults to true when nothing is stored, so the guide shows on first run.
        Boolean isShowGuide = (Boolean) SharedPreferencesUtil.getData(this, "sampleGuide", true);
        //用户引导页
        if (isShowGuide) {
            // The covered list takes no taps until imgOnClick's case 4 enables it again.
            friendListView.setEnabled(false);
            imgGuide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 引导页步骤设置
     */
    private void imgOnClick(int index) {
        switch (index) {
            case 0:
                imgGuide.setImageResource(R.mipmap.img_guide02);
                break;
            case 1:
                imgGuide.setImageResource(R.mipmap.img_guide03);
                break;
            case 2:
                imgGuide.setImageResource(R.mipmap.img_guide04);
                break;
            case 3:
                imgGuide.setImageResource(R.mipmap.img_guide05);
                break;
            case 4:
                imgGuide.setVisibility(View.GONE);
                friendListView.setEnabled(true);
                SharedPreferencesUtil.saveData(this, "sampleGuide", false);
                break;
            default:
                break;
        }
    }
}
