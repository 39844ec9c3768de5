/*
 * Shows the Config.uId user's medicine orders of request type 2 as a paged list with
 * pull-to-refresh and load-more. onRefresh and onLoadmore set the shared isRefresh and pageNum
 * fields and then call handelMyMedicineList. That method's callback reads the same two fields to
 * decide whether to replace or append rows in departBeanListAll, the list the adapter was built
 * with. Row and button clicks look up the order number at the clicked position in that list. They
 * then open MedicinePayOrderResultActivity or MedicineSendStateActivity, or post a pickup
 * confirmation that starts a fresh refresh when it succeeds.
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
import android.widget.LinearLayout;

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
import com.brivolix.lhjs.model.entity.LoginBean;
import com.brivolix.lhjs.model.entity.MedicineOrderListBean;
import com.brivolix.lhjs.ui.activity.MedicinePayOrderResultActivity;
import com.brivolix.lhjs.ui.activity.MedicineSendStateActivity;
import com.brivolix.lhjs.ui.adapter.MedicineMyOrderListAdapter;
import com.brivolix.lhjs.util.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MedicineOrderAfterSaleFragment  extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, MedicineMyOrderListAdapter.onClickMedicineListener{
    @Bind(R.id.rv_medicine_my_order)
    RecyclerView rvMedicineMyOrder;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * True while the pending request came from a refresh; the callbacks use it to choose between
     * replacing and appending rows, and to decide whether to roll pageNum back on error.
     */
    private boolean isRefresh = true;
    /**
     * One-based page number sent to the server: reset to 1 on refresh and incremented before each
     * load-more request.
     */
    private int pageNum = 1;
    /**
     * Holds only the most recently received page; it is cleared before each copy.
     */
    private List<MedicineOrderListBean> departBeanList;
    /**
     * Every row loaded since the last refresh; it is handed to the adapter, only changed in place
     * and never reassigned, and every click position indexes into it.
     */
    private List<MedicineOrderListBean> departBeanListAll;
    private MedicineMyOrderListAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_medicine_order_state;
    }
    public static Fragment newInstance() {
        return new MedicineOrderAfterSaleFragment();
    }
    @Override
    public void initView(View rootView) {
        // Requests an initial refresh as the view opens, which leads through onRefresh to loading
        // page 1.
        srlRefresh.autoRefresh();
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);
        departBeanList = new ArrayList<>();
        departBeanListAll = new ArrayList<>();
    }
    @Override
    public void initData() {
        // The adapter gets departBeanListAll, so the response callback's in-place edits followed
        // by notifyDataSetChanged redraw the rows; the adapter must exist before any response
        // arrives.
        adapter = new MedicineMyOrderListAdapter(getActivity(), R.layout.item_rv_medicine_my_order_list, departBeanListAll,this);
        rvMedicineMyOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        rvMedicineMyOrder.setAdapter(adapter);
        rvMedicineMyOrder.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), MedicinePayOrderResultActivity.class);
                // position indexes departBeanListAll, the same list the adapter was given.
                intent.putExtra("orderNo",departBeanListAll.get(position).getOrderNo());
                startActivity(intent);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the three @Bind fields from the root view that the base class returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields back to null, which is why the network callbacks check
        // them before touching any view.
        ButterKnife.unbind(this);
    }
    @Override
    public void onViewClick(View v) {
    }
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts from page 1 and marks the request so that the callback drops
        // the old rows.
        isRefresh = true;
        pageNum = 1;
        handelMyMedicineList();
    }
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isRefresh = false;
        // Incremented before sending: after page 2 is shown, a load-more asks for page 3, and if
        // that fails onError brings pageNum back to 2 so the next attempt repeats page 3.
        pageNum++;
        handelMyMedicineList();
    }


    /**
     * 获取药品订单列表
     **/
    public void handelMyMedicineList() {
        // The JSON body carries the user id from Config, a fixed type of 2, the current page and a
        // page size of 10.
        Map<String, String> map = new HashMap<>();
        map.put("userId", Config.uId + "");
        map.put("type","2");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        JSONObject js = new JSONObject(map);
        // Tagging with this fragment lets the request be cancelled by tag; the callback runs
        // later, possibly after the view has been unbound.
        OkGo.post(UrlUtil.handelMedicineUserMedicineList())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<MedicineOrderListBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<MedicineOrderListBean>> listBaseBean, Call call, Response response) {
                        // Both indicators are stopped because either gesture may have started this
                        // request.
                        if (srlRefresh != null) {
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }
                        // Stops here once unbinding has cleared the views, so no rows or
                        // visibility change after the view is destroyed.
                        if (rvMedicineMyOrder == null || llNoMessage == null) {
                            return;
                        }
                        if (listBaseBean.getData() == null) {
                            // Null data shows the empty state on a refresh or when nothing has been
                            // loaded yet. A null later page leaves the rows already shown untouched.
                            if (isRefresh || departBeanListAll.size() == 0) {
                                rvMedicineMyOrder.setVisibility(View.GONE);
                                llNoMessage.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rvMedicineMyOrder.setVisibility(View.VISIBLE);
                            llNoMessage.setVisibility(View.GONE);
                            // A refresh replaces the rows: with 10 rows shown, a refreshed page of
                            // 10 leaves 10 rows, while a load-more page of 10 appends to give 20.
                            if (isRefresh) {
                                departBeanListAll.clear();
                            }
                            departBeanList.clear();
                            departBeanList.addAll(listBaseBean.getData());
                            departBeanListAll.addAll(departBeanList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only a failed load-more rolls the page back; a refresh is already at
                        // page 1.
                        if (!isRefresh) {
                            pageNum--;
                        }
                        if (srlRefresh != null) {
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }
                    }
                });
    }
    //点击购买处方药（去支付）
    @Override
    public void onClickMedicine(int position) {
        Intent intent = new Intent(getActivity(), MedicinePayOrderResultActivity.class);
        intent.putExtra("orderNo",departBeanListAll.get(position).getOrderNo());
        startActivity(intent);
    }
    //点击查看配送状态
    @Override
    public void onClickLookSend(int position) {
        Intent intent = new Intent(getActivity(), MedicineSendStateActivity.class);
        intent.putExtra("orderNo",departBeanListAll.get(position).getOrderNo());
        startActivity(intent);
    }
    //点击确认取药
    @Override
    public void onClickConfirmTake(int position) {
        // Confirms the order at this position; the list reloads only if the confirmation succeeds.
        handelMyMedicineConfirm(departBeanListAll.get(position).getOrderNo());
    }
    /**确认取药**/
    public void handelMyMedicineConfirm(String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.handelMedicineConfirm())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<LoginBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<LoginBean> bean, Call call, Response response) {
                        if (srlRefresh != null) {
                            // Reloads from page 1 so the rows are fetched again after the
                            // confirmation; the response body is not read.
                            srlRefresh.autoRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Errors get only the base callback's handling, and the list is not
                        // reloaded.
                        super.onError(call, response, e);
                    }
                });
    }
}
