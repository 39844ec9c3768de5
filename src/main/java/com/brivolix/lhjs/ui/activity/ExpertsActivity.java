/*
 * Shows a consultation screen with three sections: followed doctors, popular departments and
 * recommended doctors. Each section is a RecyclerView fed from its own list and adapter. initView
 * builds the lists and adapters and starts a pull-to-refresh, and the refresh handler fires three
 * independent network requests. Their callbacks replace the list contents in place, notify the
 * adapters, and any one of them may end the refresh indicator. Item clicks open doctor or
 * department screens, and an AttentionDoctorEvent received over EventBus triggers the same
 * refresh.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.ExpertsFollowDoctorBean;
import com.brivolix.lhjs.model.entity.ExpertsHotDepartmentBean;
import com.brivolix.lhjs.model.entity.ExpertsRecommendDoctorBean;
import com.brivolix.lhjs.model.event.AttentionDoctorEvent;
import com.brivolix.lhjs.ui.adapter.ExpertsHotDepartAdapter;
import com.brivolix.lhjs.ui.adapter.ExpertsMyDoctorAdapter;
import com.brivolix.lhjs.ui.adapter.ExpertsRecommendDoctorAdapter;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 专家问诊界面
 */

public class ExpertsActivity extends BaseActivity implements OnRefreshListener {

    @Bind(R.id.bang)
    View bang;
    @Bind(R.id.tv_consult)
    TextView tvConsult;
    @Bind(R.id.ll_experts_search)
    RelativeLayout llExpertsSearch;
    @Bind(R.id.ll_experts_more_my_doctor)
    LinearLayout llExpertsMoreMyDoctor;
    @Bind(R.id.rv_experts_my_doctor)
    RecyclerView rvExpertsMyDoctor;
    @Bind(R.id.ll_experts_my_doctor)
    LinearLayout llExpertsMyDoctor;
    @Bind(R.id.rv_experts_hot_depart)
    RecyclerView rvExpertsHotDepart;
    @Bind(R.id.rc_experts_recommend_doctor)
    RecyclerView rcExpertsRecommendDoctor;
    @Bind(R.id.rv_scroll)
    NestedScrollView rvScroll;
    @Bind(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;

    private ExpertsMyDoctorAdapter expertsMyDoctorAdapter;
    private ExpertsHotDepartAdapter expertsHotDepartAdapter;
    private ExpertsRecommendDoctorAdapter expertsRecommendDoctorAdapter;
    /**
     * Single reusable tile appended after the hot departments; initView names it 更多, and the click
     * handler recognises it by that name. The list is cleared before each refill, so this one
     * instance is never added twice.
     */
    ExpertsHotDepartmentBean expertsHotDepartmentBean = new ExpertsHotDepartmentBean();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_experts;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        setHeadBoolean(true);

        expertsHotDepartmentBean.setName("更多");
        expertsHotDepartmentBean.setIcon("");

        // Alpha 51 on the 0 to 255 scale leaves the search bar background at about 20 percent
        // opacity.
        llExpertsSearch.getBackground().setAlpha(51); //0~255透明度值
        llExpertsSearch.setOnClickListener(this);

        // Load-more is switched off because each section fetches only its first page. autoRefresh
        // starts the refresh that calls onRefresh, and in this class onRefresh is where the three
        // requests are issued.
        slRefresh.setEnableLoadmore(false);
        slRefresh.setOnRefreshListener(this);
        slRefresh.autoRefresh();

        llExpertsMoreMyDoctor.setOnClickListener(this);
        tvConsult.setOnClickListener(this);


        // The recommended list sits inside the NestedScrollView, so its own nested scrolling is
        // disabled and the outer view scrolls the whole page.
        rcExpertsRecommendDoctor.setNestedScrollingEnabled(false);

        // Each adapter receives the same list object that the callbacks later clear and refill.
        // These lists must not be reassigned after this point, or the adapters would keep showing
        // the old ones.
        expertsMyDoctorBeanList = new ArrayList<>();
        expertsMyDoctorAdapter = new ExpertsMyDoctorAdapter(this, R.layout.item_rv_experts_my_doctor, expertsMyDoctorBeanList);
        // Four columns match the pageSize of 4 requested for followed doctors, so one full page
        // fills a single row.
        rvExpertsMyDoctor.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rvExpertsMyDoctor.setAdapter(expertsMyDoctorAdapter);

        expertsHotDepartBeanList = new ArrayList<>();
        expertsHotDepartAdapter = new ExpertsHotDepartAdapter(this, R.layout.item_rv_experts_hot_depart, expertsHotDepartBeanList);
        // Also four columns: seven departments plus the 更多 tile make eight items, which fill two
        // full rows.
        rvExpertsHotDepart.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rvExpertsHotDepart.setAdapter(expertsHotDepartAdapter);

        expertsRecommendDoctorBeanList = new ArrayList<>();
        expertsRecommendDoctorAdapter = new ExpertsRecommendDoctorAdapter(this, R.layout.item_rv_experts_recommend_doctor, expertsRecommendDoctorBeanList);
        rcExpertsRecommendDoctor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcExpertsRecommendDoctor.setAdapter(expertsRecommendDoctorAdapter);
    }


    /**
     * Backing lists shared with the adapters. They are created in initView, so nothing may touch
     * them before it runs.
     */
    private List<ExpertsFollowDoctorBean> expertsMyDoctorBeanList;
    private List<ExpertsHotDepartmentBean> expertsHotDepartBeanList;
    private List<ExpertsRecommendDoctorBean> expertsRecommendDoctorBeanList;

    @Override
    public void initData() {

        expertsMyDoctorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A followed doctor without an id shows a toast instead of opening the detail
                // screen; otherwise the id goes to that screen as the doctorId extra.
                if(expertsMyDoctorBeanList.get(position).getId()==null) {
                    ToastUtil.showToast(ExpertsActivity.this,"该医生不存在");
                }else {
                    Intent intent = new Intent(ExpertsActivity.this, ExpertsDoctorInfoActivity.class);
                    intent.putExtra("doctorId", expertsMyDoctorBeanList.get(position).getId());
                    startActivity(intent);
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        expertsHotDepartAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The 更多 tile opens the department doctor screen with no extras. A real department
                // passes its id, converted to a string, together with its name.
                if (expertsHotDepartBeanList.get(position).getName().equals("更多")) {
                    Intent intent = new Intent(ExpertsActivity.this, ExpertsDepartDoctorActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ExpertsActivity.this, ExpertsDepartDoctorActivity.class);
                    intent.putExtra("departId", expertsHotDepartBeanList.get(position).getId() + "");
                    intent.putExtra("departName", expertsHotDepartBeanList.get(position).getName());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        expertsRecommendDoctorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Whenever this list is non-empty, its last element is the blank bean appended by
                // getMyRecommendDoctorList. That row therefore opens the department doctor screen
                // instead of a doctor's details.
                if (position == expertsRecommendDoctorBeanList.size() - 1) {
                    Intent intent = new Intent(ExpertsActivity.this, ExpertsDepartDoctorActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ExpertsActivity.this, ExpertsDoctorInfoActivity.class);
                    intent.putExtra("doctorId", expertsRecommendDoctorBeanList.get(position).getId());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    //关注医生事件后刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttentionDoctorEvent event) {
        // Runs on the main thread because the refresh touches views. autoRefresh goes through
        // onRefresh, so all three sections reload when the event is posted.
        slRefresh.autoRefresh();
    }

    //获取我关注的医生列表
    public void getMyDoctorList() {
        // Posts a JSON body asking for the first page of four followed doctors for the user id
        // held in Config.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "4");
        map.put("userId", "" + Config.uId);
        JSONObject js = new JSONObject(map);
        // Tagging the request with this activity lets OkGo cancel it by that tag.
        OkGo.<BaseBean<List<ExpertsFollowDoctorBean>>>post(UrlUtil.getExpertsFollowDoctorList())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<ExpertsFollowDoctorBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<ExpertsFollowDoctorBean>> listBaseBean, Call call, Response response) {
                        // The view fields are null-checked because this callback can arrive after
                        // unbind has cleared them. Whichever of the three requests finishes first
                        // stops the refresh indicator.
                        if (slRefresh != null) {
                            slRefresh.finishRefresh();
                        }
                        // A non-empty result shows the section and refills the list without null
                        // entries; for example, three doctors with one null entry give two tiles.
                        // An empty or missing result only hides the section and leaves the old
                        // items in the list.
                        if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                            if (llExpertsMyDoctor != null) {
                                llExpertsMyDoctor.setVisibility(View.VISIBLE);
                            }
                            expertsMyDoctorBeanList.clear();
                            //把不为空的值添加到集合中
                            for (int i = 0; i < listBaseBean.getData().size(); i++) {
                                if (listBaseBean.getData().get(i) != null) {
                                    expertsMyDoctorBeanList.add(listBaseBean.getData().get(i));
                                }
                            }
                            expertsMyDoctorAdapter.notifyDataSetChanged();
                        } else {
                            LogUtils.e(">>>>>我的医生为空");
                            if (llExpertsMyDoctor != null) {
                                llExpertsMyDoctor.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError is kept so the parent callback's own error handling still
                        // runs before the indicator is stopped.
                        super.onError(call, response, e);
                        if (slRefresh != null) {
                            slRefresh.finishRefresh();
                        }
                    }
                });
    }

    //获取热门科室
    public void getMyHotDepartList() {
        // Same request shape as the followed doctors, but with pageSize 7 to leave room for the 更多
        // tile in the eight-slot grid.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "7");
        map.put("userId", "" + Config.uId);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<ExpertsHotDepartmentBean>>>post(UrlUtil.getExpertsIndexDepartment())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<ExpertsHotDepartmentBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<ExpertsHotDepartmentBean>> listBaseBean, Call call, Response response) {
                        if (slRefresh != null) {
                            slRefresh.finishRefresh();
                        }
                        if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                            expertsHotDepartBeanList.clear();
                            expertsHotDepartBeanList.addAll(listBaseBean.getData());
                            //满7个时，加上一个更多的小标志
                            if (listBaseBean.getData().size() >= 7) {
                                expertsHotDepartBeanList.add(expertsHotDepartmentBean);
                            }
                            expertsHotDepartAdapter.notifyDataSetChanged();
                        } else {
                            // An empty result leaves the previous departments on screen.
                            LogUtils.e(">>>>>获取热门门诊为空");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (slRefresh != null) {
                            slRefresh.finishRefresh();
                        }
                    }
                });
    }

    //获取推荐医生列表
    public void getMyRecommendDoctorList() {
        // A Config.uId of 0 is treated as no user, so userId is sent only when it is non-zero.
        // This request is a GET with query parameters, unlike the JSON posts of the other two.
        HashMap<String, String> map = new HashMap<>();
        if (Config.uId != 0) {
            map.put("userId", "" + Config.uId);
        }

        OkGo.<BaseBean<List<ExpertsRecommendDoctorBean>>>get(UrlUtil.getExpertsRecommendDoctor())
                .tag(this)
                .params(map)
                .execute(new HttpCallBack<BaseBean<List<ExpertsRecommendDoctorBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<ExpertsRecommendDoctorBean>> listBaseBean, Call call, Response response) {
                        if (slRefresh != null) {
                            slRefresh.finishRefresh();
                        }
                        if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                            expertsRecommendDoctorBeanList.clear();
                            expertsRecommendDoctorBeanList.addAll(listBaseBean.getData());
                            // A blank bean is appended as the final row after the real doctors,
                            // and the click handler treats it as a link to more doctors. For
                            // example, four doctors give five rows, with position 4 as the link.
                            ExpertsRecommendDoctorBean recommendDoctorBean = new ExpertsRecommendDoctorBean();
                            expertsRecommendDoctorBeanList.add(recommendDoctorBean);
                            expertsRecommendDoctorAdapter.notifyDataSetChanged();
                        } else {
                            // On an empty result the list is not cleared, so no blank row is added
                            // and the earlier content stays.
                            LogUtils.e(">>>>>推荐医生为空");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (slRefresh != null) {
                            slRefresh.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public void onViewClick(View v) {
        // Handles the three views that initView registered with this activity as click listener.
        // Other ids fall through without action.
        switch (v.getId()) {
            case R.id.tv_consult://返回
                finish();
                break;
            case R.id.ll_experts_search://跳到搜索页
                startActivity(new Intent(ExpertsActivity.this, ExpertsSearchActivity.class));
                break;
            case R.id.ll_experts_more_my_doctor://更多我的医生
                startActivity(new Intent(ExpertsActivity.this, ExpertsMyMoreDoctorActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so onEvent receives events
        // only between the two calls. bang must already be bound when setStatusBar reads it.
        EventBus.getDefault().register(this);
        Util.setStatusBar(this, this, bang, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The three requests run independently, with no guaranteed order of completion. Each
        // callback updates only its own section and list.
        getMyDoctorList();
        getMyHotDepartList();
        getMyRecommendDoctorList();
    }
}
