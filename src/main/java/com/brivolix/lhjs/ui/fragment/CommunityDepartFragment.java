/*
 * Shows a paged list of community posts for one department, loaded from the server with
 * pull-to-refresh and load-more. onRefresh and onLoadmore set the page number and the isRefresh
 * flag, then handelCommunityDepartList posts the request and merges the reply into
 * departBeanListAll, the list the adapter displays; the flag decides whether that list is cleared
 * first. Tapping a post or its picture opens the post detail with its topic id. The send button
 * opens the posting screen with the department id and name that newInstance stored.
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

/***
 * 社区帖子列表
 */
public class CommunityDepartFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, CommunityDepartListAdapter.onClickPostPictureListener {

    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.rv_community_depart)
    RecyclerView rvCommunityDepart;
    @Bind(R.id.img_send_community)
    ImageView imgSendCommunity;
    @Bind(R.id.tv_point)
    TextView tvPoint;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;


    private CommunityDepartListAdapter adapter;
    private List<CommunityDepartListBean> departBeanList;
    private List<CommunityDepartListBean> departBeanListAll;
    /**
     * These fields are static, so every instance uses the values from the most recent newInstance
     * call. CommunityDepartTypeAdapter makes one fragment of this class at a time.
     */
    private static String departId;
    private static String departName;
    /**
     * Paging state: pageNum starts at 1, and each load-more asks for the next page of pageSize
     * items.
     */
    private boolean isRefresh = true;
    private int pageSize = 10;
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_depart;
    }

    @Override
    public void initView(View rootView) {
        // initData does nothing, so the first page comes from this refresh through onRefresh.
        srlRefresh.autoRefresh();
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);

        departBeanList = new ArrayList<>();
        departBeanListAll = new ArrayList<>();

        // The adapter is given departBeanListAll, so positions in both click handlers index that
        // list.
        adapter = new CommunityDepartListAdapter(getActivity(), R.layout.item_rv_community_depart_fragment_list, departBeanListAll, this);
        rvCommunityDepart.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvCommunityDepart.setAdapter(adapter);
        rvCommunityDepart.setNestedScrollingEnabled(false);

        //条目点击的点击事件
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The topic id is sent as a string extra named postId.
                Intent intent = new Intent(getActivity(), CommunityInfoActivity.class);
                intent.putExtra("postId", departBeanListAll.get(position).getTopicId() + "");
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

    public static Fragment newInstance(String departId1, String departName1) {
        CommunityDepartFragment fragment = new CommunityDepartFragment();
        // Writes the shared static fields rather than fragment arguments; departId becomes the
        // topicType of every list request, and both values go to the posting screen.
        departId = departId1;
        departName = departName1;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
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
            // Passes the static department id and name last set by newInstance to the posting
            // screen.
            case R.id.img_send_community:
                Intent intent = new Intent(getActivity(), CommunitySendActivity.class);
                intent.putExtra("departId", departId);
                intent.putExtra("departName", departName);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts at page 1 and marks the reply to replace the list.
        isRefresh = true;
        pageNum = 1;
        handelCommunityDepartList();

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more moves to the next page before the request, and onError steps it back on
        // failure: a failed load of page 3 leaves pageNum at 2, so the next load-more asks for 3
        // again.
        isRefresh = false;
        pageNum++;
        handelCommunityDepartList();
    }

    public void handelCommunityDepartList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("topicType", departId);
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<CommunityDepartListBean>>>post(UrlUtil.getCommunityDepart())
                .upJson(js)
                .tag(getActivity())
                .execute(new HttpCallBack<BaseBean<List<CommunityDepartListBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<CommunityDepartListBean>> listBaseBean, Call call, Response response) {
                        // Both spinners stop on every reply whatever it holds; the null check
                        // covers a reply that arrives after the views were unbound.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                        // Null data means no posts: the empty panel appears only when nothing has
                        // been loaded yet, and when earlier pages exist the list is left as it is.
                        if (listBaseBean.getData() == null) {
                            if (departBeanListAll.size() == 0) {
                                if (rvCommunityDepart != null)
                                    rvCommunityDepart.setVisibility(View.GONE);
                                if (rlEmpty != null) {
                                    rlEmpty.setVisibility(View.VISIBLE);
                                    tvPoint.setText("当前的社区没有帖子" + "\n" + "点击右下角发帖获取首帖奖励" + "\n" + "积分");
                                }
                            }
                            return;
                        }
                        if (isRefresh) {
                            departBeanListAll.clear();
                        }
                        // departBeanList only stages the current page: a refresh returning 10
                        // posts gives 10 rows, and a following load-more of 10 more gives 20.
                        departBeanList.clear();
                        departBeanList.addAll(listBaseBean.getData());
                        departBeanListAll.addAll(departBeanList);
                        adapter.notifyDataSetChanged();
                        if (rvCommunityDepart != null)
                            rvCommunityDepart.setVisibility(View.VISIBLE);
                        if (rlEmpty != null)
                            rlEmpty.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only a load-more advanced pageNum, so only that case is undone; a
                        // refresh stays at 1.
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

    //有图片/视频展示的帖子点击事件
    @Override
    public void onClickPostPicture(int position) {
        // Opens the same detail screen with the same postId extra as a row tap, for taps on a
        // post's picture or video; position indexes departBeanListAll.
        Intent intent = new Intent(getActivity(), CommunityInfoActivity.class);
        intent.putExtra("postId", departBeanListAll.get(position).getTopicId() + "");
        startActivity(intent);
    }
}
