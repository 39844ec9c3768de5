/*
 * Shows a paged list of popular posts fetched by POST, with pull-to-refresh, load-more and a
 * button that opens the send-post screen. initView asks the refresh layout to auto-refresh and
 * registers this fragment for both gestures. onRefresh goes back to page 1 and onLoadmore moves to
 * the next page, and both call handelCommunityDepartList. The request carries the user id from
 * Config instead of a department. Its callbacks use the shared isRefresh and pageNum fields to
 * replace or extend departBeanListAll, the adapter's list. The static departId and departName, set
 * by newInstance, are only passed on to the send-post screen.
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
import com.brivolix.lhjs.util.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 热门主题
 */
public class CommunityDepartHotFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, CommunityDepartListAdapter.onClickPostPictureListener {

    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.rv_community_depart)
    RecyclerView rvCommunityDepart;
    @Bind(R.id.img_send_community)
    ImageView imgSendCommunity;
    /**
     * True for a refresh and false for a load-more. The callbacks read it to decide whether to
     * clear the rows on success and whether to step the page back on error.
     */
    private boolean isRefresh = true;
    private int pageSize = 10;
    /**
     * One-based page number; onRefresh resets it to 1 and onLoadmore raises it before each
     * request.
     */
    private int pageNum = 1;
    private List<CommunityDepartListBean> departBeanList;//获取的数据
    /**
     * departBeanListAll is the list object given to the adapter below, so it is changed in place
     * and never reassigned; departBeanList holds only the latest page.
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
     * Being static, these are shared by every instance, so a later newInstance call overwrites
     * them for fragments already created.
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
                // The position indexes departBeanListAll, the adapter's own list.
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
        CommunityDepartHotFragment.departId = departId;
        CommunityDepartHotFragment.departName = departName;
        return new CommunityDepartHotFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {//利用ButterKnife绑定视图
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the root view; they are null before this and again after
        // onDestroyView unbinds them.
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
            case R.id.img_send_community://点击发帖按钮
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
        // Raised before the request and lowered again after a failure, so the next load-more retries it.
        pageNum++;
        handelCommunityDepartList();

    }

    /**
     * 获取热门帖子
     */
    public void handelCommunityDepartList() {
        //请求体中的数据
        HashMap<String, String> map = new HashMap<>();
        // uId is compared as text. When it reads "0", userId is sent empty; otherwise it is sent
        // as that text, so uId 25 gives "userId": "25".
        if (!("" + Config.uId).equals("0")) {
            map.put("userId", "" + Config.uId);
        } else {
            map.put("userId", "");
        }
        map.put("pageNum", "" + pageNum);//当前页
        map.put("pageSize", "" + pageSize);//让每一页显示的数据量

        // Values are strings, so page 2 sends "pageNum": "2" and "pageSize": "10" next to userId.
        JSONObject js = new JSONObject(map);

        PostRequest request = OkGo.post(UrlUtil.getCommunityDepartHot()).upJson(js).tag(getActivity());
        request.execute(new HttpCallBack<BaseBean<List<CommunityDepartListBean>>>(getActivity(), false) {


            @Override
            public void onSuccess(BaseBean<List<CommunityDepartListBean>> listBaseBean, Call call, Response response) {
                // The views can be null when the response arrives after onDestroyView, hence the
                // check. Both finish calls run because this callback serves refresh and load-more
                // alike.
                if (srlRefresh != null) {
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadmore();
                }
                // Null data leaves the rows as they are, since this fragment binds no empty panel.
                if (listBaseBean.getData() != null) {

                    // A refresh replaces the rows with page 1 and a load-more appends. With 20
                    // rows shown, a refresh returning 10 leaves 10.
                    if (isRefresh) {
                        departBeanListAll.clear();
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
                // Only a load-more is stepped back; if page 3 fails, pageNum returns to 2.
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
        // Opens the same detail screen as a row tap, through the adapter's picture callback.
        intent.putExtra("postId", "" + departBeanListAll.get(position).getTopicId());
        startActivity(intent);
    }
}
