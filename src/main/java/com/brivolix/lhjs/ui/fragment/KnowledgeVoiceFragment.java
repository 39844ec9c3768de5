/*
 * Shows a refreshable vertical list of audio knowledge items and fetches the whole list from the
 * server on every refresh or load-more gesture. initView wires the refresh layout and the adapter
 * and starts a refresh, and the gesture handlers both call getVoiceList, whose callback replaces
 * the shown rows and stops the indicators. knowledgeVoiceListAll is the list the adapter draws
 * from, so it is only ever changed in place and followed by notifyDataSetChanged. Tapping a row
 * opens an article screen built from that row, and the adapter's voice callback opens a search
 * screen.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseFragment;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.KnowledgeVoiceBean;
import com.brivolix.lhjs.ui.activity.HomeH5ArticleActivity;
import com.brivolix.lhjs.ui.activity.SearchTypeActivity;
import com.brivolix.lhjs.ui.adapter.KnowledgeVoiceAdapter;
import com.brivolix.lhjs.util.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 知识-语音
 */

public class KnowledgeVoiceFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener ,KnowledgeVoiceAdapter.onClickVoiceListener{
    /**
     * Set by the generated binder when onCreateView binds, and nulled again by onDestroyView,
     * which is why the network callbacks check it before use.
     */
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private KnowledgeVoiceAdapter adapter;
    @Bind(R.id.rv_knowledge_voice)
    RecyclerView rvKnowledgeVoice;
    /**
     * knowledgeVoiceList holds only the latest response and is copied into knowledgeVoiceListAll,
     * the list the adapter actually shows.
     */
    private List<KnowledgeVoiceBean> knowledgeVoiceList;
    private List<KnowledgeVoiceBean> knowledgeVoiceListAll;
    /**
     * When true, the next successful response clears the shown rows before adding; both gesture
     * handlers set it to true.
     */
    private boolean isRefresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_knowledge_voice;
    }

    @Override
    public void initView(View rootView) {
        // Triggers the refresh indicator so the first fetch goes through onRefresh, leaving
        // initData empty.
        srlRefresh.autoRefresh();
        srlRefresh.setOnLoadmoreListener(this);
        srlRefresh.setOnRefreshListener(this);

        knowledgeVoiceList = new ArrayList<>();
        knowledgeVoiceListAll = new ArrayList<>();
        // The adapter keeps a reference to knowledgeVoiceListAll, and this fragment is passed as
        // the listener that receives onClickVoice.
        adapter = new KnowledgeVoiceAdapter(getActivity(), R.layout.item_rv_knowledge_voice, knowledgeVoiceListAll, this);
        rvKnowledgeVoice.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvKnowledgeVoice.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MobclickAgent.onEvent(getActivity(), "youlai_audio");
                Intent intent = new Intent(getActivity(), HomeH5ArticleActivity.class);
                // The position indexes knowledgeVoiceListAll, the same list the adapter draws, so
                // the extras describe the tapped row; id and type become strings by concatenation
                // with "".
                intent.putExtra("id","" +knowledgeVoiceListAll.get(position).getId() );
                intent.putExtra("url",knowledgeVoiceListAll.get(position).getH5Url());
                intent.putExtra("type","" +knowledgeVoiceListAll.get(position).getType());
                intent.putExtra("title",knowledgeVoiceListAll.get(position).getTitle());
                startActivity( intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });



    }

    @Override
    public void initData() {

    }

    /**
     * Takes no arguments; all state is built in initView.
     */
    public static Fragment newInstance() {
        return new KnowledgeVoiceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the root view through the generated ViewBinder.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so replies arriving afterwards skip the indicator calls.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        getVoiceList();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The request has no page: the whole list comes each time, so it replaces the shown one
        // as on refresh, instead of being appended as a second copy.
        isRefresh = true;
        getVoiceList();
    }


    @Override
    public void onClickVoice() {
        // Runs when the adapter reports a voice click and opens the search screen with searchType
        // "1".
        Intent intent_tv_video = new Intent(getActivity(), SearchTypeActivity.class);
        intent_tv_video.putExtra("searchType","1");
        startActivity(intent_tv_video);
    }


    /**
     * Posts a JSON body with type "audio" and method "zhishi", adding userId only when Config.uId
     * reads as something other than "0"; for example, uId 42 sends userId "42", while uId 0 sends
     * no userId.
     */
    public  void  getVoiceList(){
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "audio");
        if (!(Config.uId + "").equals("0")) {
            map.put("userId", Config.uId + "");
        }
        map.put("method", "zhishi");
        JSONObject js = new JSONObject(map);
        // The activity is the request tag, the key OkGo uses to cancel requests as a group.
        OkGo.<BaseBean<List<KnowledgeVoiceBean>>>post(UrlUtil.getHomeDoctorResources())
                .upJson(js)
                .tag(getActivity())
                .execute(new HttpCallBack<BaseBean<List<KnowledgeVoiceBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<KnowledgeVoiceBean>> listBaseBean, Call call, Response response) {
                        // The view may already be destroyed when the reply arrives; both
                        // indicators are finished because either gesture may have started this
                        // request.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                        // A null data field leaves the shown rows untouched, while an empty list
                        // with isRefresh true clears them.
                        if (listBaseBean.getData()!=null){
                            if (isRefresh) {
                                knowledgeVoiceListAll.clear();
                            }
                            // If isRefresh were false, a 10-item reply would be appended after 10
                            // shown rows, giving 20.
                            knowledgeVoiceList.clear();
                            knowledgeVoiceList.addAll(listBaseBean.getData());

                            knowledgeVoiceListAll.addAll(knowledgeVoiceList);
                            adapter.notifyDataSetChanged();
                        }


                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Keeps the base error handling and then stops the indicators, so a failed
                        // request does not leave the spinner running.
                        super.onError(call, response, e);
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                    }
                });
    }

}
