/*
 * 护工排行榜 fragment: a ranking list with two header rows and a title bar that appears once the first
 * header scrolls away. initData adds the headers, creates the list and adapter, passes both to
 * NurseRankHttp.getNurseRankList, and registers a receiver that repeats the same request on a
 * NURSERANK broadcast. onDestroyView unbinds the views, cancels pending ranking requests and
 * unregisters the receiver.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.adapter.NurseRankListAdapter;
import com.brivolix.lhjs.base.BaseFragment;
import com.brivolix.lhjs.bean.NurseRankBean;
import com.brivolix.lhjs.http.NurseRankHttp;
import com.brivolix.lhjs.utils.http.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 护工排行榜
 */
public class NurseRankingFragment extends BaseFragment {
    @Bind(R.id.nurse_listView)
    ListView nurseListView;
    @Bind(R.id.ll_nurse_title)
    LinearLayout llNurseTitle;
    @Bind(R.id.tv_nurse_rank_title)
    TextView tvNurseRankTitle;

    /**
     * Taken from the second header row in addHeader rather than bound by ButterKnife, so unbind
     * does not clear it.
     */
    private TextView tv_nurse_rank;

    /**
     * One list and one adapter are created per initData and reused by every reload the receiver
     * starts.
     */
    private List<NurseRankBean.DataBean> list;
    private NurseRankListAdapter adapter;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = View.inflate(getActivity(), R.layout.fragment_nurseranking, null);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {

        // Headers are added before setAdapter, an order that older ListView versions require;
        // adding them afterward fails there.
        addHeader();

        list = new ArrayList<>();
        adapter = new NurseRankListAdapter(getActivity(), list);
        nurseListView.setAdapter(adapter);

        NurseRankHttp.getInstance().getNurseRankList(getActivity(), list, adapter);

        regsiterBroadCase();
    }

    @Override
    protected void onListener() {
        nurseListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVisibleItem counts the two headers as positions 0 and 1. At 0 the first
                // header is on top and the bar is hidden; at 1 or more it has scrolled off and the
                // bar shows.
                if (firstVisibleItem >= 1)
                    llNurseTitle.setVisibility(View.VISIBLE);
                else
                    llNurseTitle.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 注册广播
     */
    private void regsiterBroadCase() {
        // The action is a plain string literal, and the receiver compares against the same
        // literal.
        IntentFilter filter = new IntentFilter("NURSERANK");
        getActivity().registerReceiver(receiver, filter);
    }

    /**
     * 接收广播
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("NURSERANK")) {
                NurseRankHttp.getInstance().getNurseRankList(context, list, adapter);
            }

        }
    };


    /**
     * 加载头部
     */
    private void addHeader() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_nures_header, null);
        nurseListView.addHeaderView(view);
        View viewTwo = LayoutInflater.from(getActivity()).inflate(R.layout.item_nures_header_two, null);
        tv_nurse_rank = (TextView) viewTwo.findViewById(R.id.tv_nurse_rank);
        nurseListView.addHeaderView(viewTwo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels OkGo requests tagged with the ranking URL before the receiver is removed.
        OkGo.getInstance().cancelTag(UrlUtil.getNurseRankList());
        getActivity().unregisterReceiver(receiver);
    }
}
