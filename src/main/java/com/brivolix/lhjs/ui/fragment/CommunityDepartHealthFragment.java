/*
 * Shows one department's posts as a paged list fetched by POST, with pull-to-refresh, load-more,
 * an empty-state panel and a button that opens the send-post screen. initView asks the refresh
 * layout to auto-refresh and registers this fragment for both gestures. onRefresh goes back to
 * page 1 and onLoadmore moves to the next page, and both call handelCommunityDepartList. Its
 * callbacks read the shared isRefresh and pageNum fields to replace or extend departBeanListAll,
 * the list the adapter draws from. Tapping a row or its picture opens the post detail screen.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseFragment;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.CommunityDepartListBean;
import com.brivolix.lhjs.ui.activity.CommunityInfoActivity;
import com.brivolix.lhjs.ui.activity.CommunitySendActivity;
import com.brivolix.lhjs.ui.adapter.CommunityDepartListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 健康交流
 */
public class CommunityDepartHealthFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, CommunityDepartListAdapter.onClickPostPictureListener {

    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.rv_community_depart)
    RecyclerView rvCommunityDepart;
    @Bind(R.id.img_send_community)
    ImageView imgSendCommunity;
    @Bind(R.id.img_picture)
    ImageView imgPicture;
    @Bind(R.id.tv_point)
    TextView tvPoint;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * True when the request in flight came from a refresh and false when it came from a load-more.
     * The callbacks read it to decide whether to clear the rows on success and whether to step the
     * page back on error.
     */
    private boolean isRefresh = true;
    private int pageSize = 10;
    /**
     * One-based page number sent to the server; onRefresh resets it to 1 and onLoadmore raises it
     * before each request.
     */
    private int pageNum = 1;
    private List<CommunityDepartListBean> departBeanList;//获取的数据
    /**
     * departBeanList holds only the latest page. departBeanListAll is the very list object handed
     * to the adapter below, so it must be changed in place; assigning a new list would leave the
     * adapter drawing the old one.
     */
    private List<CommunityDepartListBean> departBeanListAll;//所有的数据


    private CommunityDepartListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_depart;
    }


    //由newInstance设置的部门信息
    private static String departId;
    /**
     * Being static, these sit outside every instance and outside the fragment's arguments, so a
     * later newInstance call changes them for fragments already created.
     */
    private static String departName;

    @Override
    public void initView(View rootView) {
        srlRefresh.autoRefresh();
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);

        departBeanList = new ArrayList<>();
        departBeanListAll = new ArrayList<>();
        adapter = new CommunityDepartListAdapter(getActivity(), R.layout.item_rv_community_depart_fragment_list, departBeanListAll, this);
        rvCommunityDepart.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvCommunityDepart.setAdapter(adapter);
        //禁用嵌套滑动
        rvCommunityDepart.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //跳转到新的Activity当中 CommunityInfoActivity
                Intent intent = new Intent(getActivity(), CommunityInfoActivity.class);
                // The position indexes departBeanListAll because that is the list the adapter was
                // built with.
                intent.putExtra("postId", "" + departBeanListAll.get(position).getTopicId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        imgSendCommunity.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    //保存部门信息并创建实例
    public static Fragment newInstance(String departId, String departName) {
        CommunityDepartHealthFragment.departId = departId;
        CommunityDepartHealthFragment.departName = departName;
        return new CommunityDepartHealthFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {//利用ButterKnife绑定视图
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the inflated root view; they stay null until this runs and
        // turn null again once onDestroyView unbinds them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_send_community:
                Intent intent = new Intent(getActivity(), CommunitySendActivity.class);
                intent.putExtra("departId", departId);
                intent.putExtra("departName", departName);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {//刷新一个界面会重刷新第一页
        isRefresh = true;
        pageNum = 1;
        handelCommunityDepartList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {//上拉加载下一页

        isRefresh = false;
        // Incremented before the request and undone on error, so the next load-more asks for
        // the failed page again.
        pageNum++;
        handelCommunityDepartList();

    }

    /**
     * 获取部门下的帖子
     */
    public void handelCommunityDepartList() {
        //请求体中的数据
        HashMap<String, String> map = new HashMap<>();
        map.put("topicType", departId);
        map.put("pageNum", "" + pageNum);//当前页
        map.put("pageSize", "" + pageSize);//让每一页显示的数据量

        // All values go in as strings, so page 2 of a department sends {"topicType": departId,
        // "pageNum": "2", "pageSize": "10"}.
        JSONObject js = new JSONObject(map);

        // Tagging the request with the hosting activity lets OkGo cancel it by that tag.
        PostRequest request = OkGo.post(UrlUtil.getCommunityDepart()).upJson(js).tag(getActivity());
        request.execute(new HttpCallBack<BaseBean<List<CommunityDepartListBean>>>(getActivity(), false) {


            @Override
            public void onSuccess(BaseBean<List<CommunityDepartListBean>> listBaseBean, Call call, Response response) {
                // The views can be null when the response arrives after onDestroyView unbound
                // them, so each one is checked first. Both finish calls are made because this
                // callback serves refresh and load-more alike.
                if (srlRefresh != null) {
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadmore();
                }

                // Null data means the page held no posts. The empty panel replaces the list only
                // when nothing has been loaded yet, so a null answer to a later load-more keeps
                // the posts already shown.
                if (listBaseBean.getData() == null) {
                    if (departBeanListAll.size() == 0) {
                        if (rvCommunityDepart != null) {
                            rvCommunityDepart.setVisibility(View.GONE);
                        }
                        if (rlEmpty != null) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            tvPoint.setText("当前的社区没有帖子\n点击右下角发帖获取首帖奖励\n积分");
                        }
                    }

                } else {

                    // A refresh drops the old rows before adding page 1, and a load-more appends.
                    // With pages 1 and 2 loaded at 10 each there are 20 rows, and a refresh that
                    // returns 10 leaves 10.
                    if (isRefresh) {
                        departBeanListAll.clear();
                    }
                    if (rvCommunityDepart != null) {
                        rvCommunityDepart.setVisibility(View.VISIBLE);
                    }
                    if (rlEmpty != null) {
                        rlEmpty.setVisibility(View.GONE);
                    }
                    departBeanList.clear();
                    departBeanList.addAll(listBaseBean.getData());
                    departBeanListAll.addAll(departBeanList);
                    adapter.notifyDataSetChanged();

                }


            }

            @Override//判断如果出现错误的时候
            public void onError(Call call, Response response, Exception e) {//当出现错误的时候
                super.onError(call, response, e);
                // A refresh already sits on page 1, so only a load-more is stepped back; if page 3
                // fails, pageNum returns to 2.
                if (!isRefresh) {
                    pageNum--;
                }
                if (srlRefresh != null) {
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadmore();
                }

            }
        });
    }

    @Override
    public void onClickPostPicture(int position) {
        Intent intent = new Intent(getActivity(), CommunityInfoActivity.class);
        // Opens the same detail screen as a row tap, reached through the adapter's picture
        // callback.
        intent.putExtra("postId", "" + departBeanListAll.get(position).getTopicId());
        startActivity(intent);
    }
}
