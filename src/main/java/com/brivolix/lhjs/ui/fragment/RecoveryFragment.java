/*
 * Drives a recovery home screen. A pull-to-refresh container reloads module tiles, an assessment
 * strip, the user's intervention plan, the task list and family-doctor info, each through its own
 * OkGo request whose callback fills a list and notifies its adapter. Module tiles sit in a
 * horizontally paged RecyclerView, and their page indicators are rebuilt in two FlowLayouts as the
 * page changes. Taps on tiles, list items, tabs and scanned codes start other activities, and a
 * uId of 0 sends most of them to LoginActivity. Views are bound, and the EventBus subscription
 * registered, in onCreateView; both are released together in onDestroyView.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseFragment;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.AssessmentBean;
import com.brivolix.lhjs.model.entity.DoctorCodeBean;
import com.brivolix.lhjs.model.entity.ExpertsScanDoctorCodeBean;
import com.brivolix.lhjs.model.entity.ExpertsScanDoctorCodeTimeBean;
import com.brivolix.lhjs.model.entity.FamilyDoctorInfoBean;
import com.brivolix.lhjs.model.entity.GoodDoctorUrlBean;
import com.brivolix.lhjs.model.entity.ModuleBean;
import com.brivolix.lhjs.model.entity.RecoveryNoUsePlayBean;
import com.brivolix.lhjs.model.entity.RecoveryPlayDepartInfoBean;
import com.brivolix.lhjs.model.entity.RecoveryTaskBean;
import com.brivolix.lhjs.model.event.LogoutEvent;
import com.brivolix.lhjs.model.event.RecoveryRefreshEvent;
import com.brivolix.lhjs.model.event.TaskEvent;
import com.brivolix.lhjs.model.event.UnReadEvent;
import com.brivolix.lhjs.model.event.UserInfoEvent;
import com.brivolix.lhjs.ui.activity.AIActivity;
import com.brivolix.lhjs.ui.activity.CommunityActivity;
import com.brivolix.lhjs.ui.activity.DrugActivity;
import com.brivolix.lhjs.ui.activity.ExpertsActivity;
import com.brivolix.lhjs.ui.activity.ExpertsDoctorInfoActivity;
import com.brivolix.lhjs.ui.activity.ExpertsMyMoreDoctorActivity;
import com.brivolix.lhjs.ui.activity.GoodDoctorActivity;
import com.brivolix.lhjs.ui.activity.HealthMemberListActivity;
import com.brivolix.lhjs.ui.activity.HealthRecordActivity;
import com.brivolix.lhjs.ui.activity.HomeH5ArticleActivity;
import com.brivolix.lhjs.ui.activity.LoginActivity;
import com.brivolix.lhjs.ui.activity.MessageActivity;
import com.brivolix.lhjs.ui.activity.MineRegisterActivity;
import com.brivolix.lhjs.ui.activity.ModuleMedicineActivity;
import com.brivolix.lhjs.ui.activity.ModuleNewsActivity;
import com.brivolix.lhjs.ui.activity.RecoveryDiseaseLabelActivity;
import com.brivolix.lhjs.ui.activity.RecoveryPlayAllActivity;
import com.brivolix.lhjs.ui.activity.RecoveryPlayDepartInfoActivity;
import com.brivolix.lhjs.ui.activity.SearchActivity;
import com.brivolix.lhjs.ui.activity.ShoppingMallWebActivity;
import com.brivolix.lhjs.ui.activity.WifiOldActivity;
import com.brivolix.lhjs.ui.adapter.AssessmentAdapter;
import com.brivolix.lhjs.ui.adapter.ModuleAdapter;
import com.brivolix.lhjs.ui.adapter.RecoveryPlayAdapter;
import com.brivolix.lhjs.ui.adapter.RecoveryTaskAdapter;
import com.brivolix.lhjs.ui.wight.FlowLayout;
import com.brivolix.lhjs.ui.wight.HorizontalPageLayoutManager;
import com.brivolix.lhjs.ui.wight.OvalImageView;
import com.brivolix.lhjs.ui.wight.PagingItemDecoration;
import com.brivolix.lhjs.ui.wight.PagingScrollHelper;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;
import com.brivolix.lhjs.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RecoveryFragment extends BaseFragment implements OnRefreshListener, PagingScrollHelper.onPageChangeListener, ModuleAdapter.onClickModuleListen {

    @Bind(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    @Bind(R.id.rc_recovery_task)
    RecyclerView rcRecoveryTask;
    @Bind(R.id.img_no_play)
    OvalImageView imgNoPlay;
    @Bind(R.id.img_play)
    OvalImageView imgPlay;
    @Bind(R.id.rc_play)
    RecyclerView rcPlay;
    @Bind(R.id.rl_no_play)
    RelativeLayout rlNoPlay;
    @Bind(R.id.tv_no_use_title)
    TextView tvNoUseTitle;
    @Bind(R.id.tv_no_use_num)
    TextView tvNoUseNum;
    @Bind(R.id.btn_get_play)
    TextView btnGetPlay;
    @Bind(R.id.tv_play_title)
    TextView tvPlayTitle;
    @Bind(R.id.tv_use_num)
    TextView tvUseNum;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_use_play)
    LinearLayout llUsePlay;
    @Bind(R.id.bang)
    View bang;
    @Bind(R.id.ll_home_search)
    LinearLayout llHomeSearch;
    @Bind(R.id.rv_home_title)
    LinearLayout rvHomeTitle;
    @Bind(R.id.tv_get_recovery)
    TextView tvGetRecovery;
    @Bind(R.id.ll_scan)
    LinearLayout llScan;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.ll_no_task)
    LinearLayout llNoTask;

    @Bind(R.id.flow_layout)
    FlowLayout flowLayout;
    @Bind(R.id.flow_layout1)
    FlowLayout flowLayout1;
    @Bind(R.id.ll_task_no)
    LinearLayout llTaskNo;
    @Bind(R.id.rc_doctor_advert)
    RecyclerView rcDoctorAdvert;
    @Bind(R.id.rl_tab1)
    RelativeLayout rlTab1;
    @Bind(R.id.rl_tab2)
    RelativeLayout rlTab2;
    @Bind(R.id.rl_tab3)
    RelativeLayout rlTab3;
    @Bind(R.id.rl_tab4)
    RelativeLayout rlTab4;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.ll_msg)
    RelativeLayout llMsg;
    @Bind(R.id.tv_free)
    TextView tvFree;
    @Bind(R.id.tv_unRead_num)
    TextView tvUnReadNum;

    /**
     * Pages the module RecyclerView; it is attached in handelModuleSize and reports page changes
     * back through onPageChange.
     */
    PagingScrollHelper scrollHelper = new PagingScrollHelper();
    /**
     * The decoration added by the last switchLayout call, kept so the next call can remove it
     * before adding another; it is null until the first call.
     */
    private RecyclerView.ItemDecoration lastItemDecoration = null;
    /**
     * Built in initView and applied by switchLayout; the paging decoration is constructed with
     * this same layout manager instance.
     */
    private HorizontalPageLayoutManager horizontalPageLayoutManager = null;
    private PagingItemDecoration pagingItemDecoration = null;
    private LayoutInflater mInflater;
    ModuleAdapter myAdapter;
    /**
     * Module tiles. This list is filled only while it is empty, so only the first non-empty module
     * response is ever shown.
     */
    private List<ModuleBean> moduleData;
    /**
     * Backing list for assessmentAdapter, holding at most three items from handelAssessment.
     */
    private List<AssessmentBean> doctorAdvertList;
    private AssessmentAdapter assessmentAdapter;
    /**
     * Backing list for taskAdapter; each handelTask response replaces its contents.
     */
    private List<RecoveryTaskBean> taskListEntityList;
    private RecoveryTaskAdapter taskAdapter;
    /**
     * Backing list for playAdapter, holding at most three resources from handelUsePlayLabel.
     */
    private List<RecoveryPlayDepartInfoBean.ResourceRefsEntity> playBeanList;
    private RecoveryPlayAdapter playAdapter;
    /**
     * Programme id from the last "custom" plan response, stored as a string. Clicks on img_play
     * and tv_get_recovery do nothing while it is empty.
     */
    private String playDiseaseId;
    /**
     * Cached by familyDoctorInfo. rl_tab1 opens the doctor page only once this is set; until then
     * a tap only triggers the fetch.
     */
    private String doctorId;
    /**
     * Page count from the last flowLabel(int) call. Zero means the indicators are not built yet,
     * and onPageChange then does nothing.
     */
    private int sumCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recovery;
    }

    /**
     * 初始化view
     */
    @Override
    public void initView(View rootView) {
        // Runs against the views bound in onCreateView. autoRefresh starts the first load by
        // calling onRefresh through the listener set on the line above, so that listener must be
        // registered first. Load-more is switched off because only refresh is handled.
        mInflater = LayoutInflater.from(getActivity());
        // The page layout manager and its decoration are created here, but recyclerView receives
        // them only in switchLayout, once module data arrives.
        horizontalPageLayoutManager = new HorizontalPageLayoutManager(1, 4);
        pagingItemDecoration = new PagingItemDecoration(getActivity(), horizontalPageLayoutManager);
        slRefresh.setOnRefreshListener(this);
        slRefresh.setEnableLoadmore(false);
        slRefresh.autoRefresh();
        rlNoPlay.setOnClickListener(this);
        btnGetPlay.setOnClickListener(this);
        imgPlay.setRids(25, 25, 0, 0);
        imgNoPlay.setRids(25, 25, 25, 25);
        imgPlay.setOnClickListener(this);
        tvGetRecovery.setOnClickListener(this);
        llScan.setOnClickListener(this);
        rlTab1.setOnClickListener(this);
        rlTab2.setOnClickListener(this);
        rlTab3.setOnClickListener(this);
        rlTab4.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        llMsg.setOnClickListener(this);

        //评估列表
        doctorAdvertList = new ArrayList<>();
        // Each adapter wraps the list instance created just before it. Later code clears and
        // refills that same list and then calls notifyDataSetChanged, so these lists must not be
        // reassigned.
        assessmentAdapter = new AssessmentAdapter(getActivity(), R.layout.item_assessment, doctorAdvertList);
        rcDoctorAdvert.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rcDoctorAdvert.setAdapter(assessmentAdapter);

        //康复任务
        taskListEntityList = new ArrayList<>();
        taskAdapter = new RecoveryTaskAdapter(getActivity(), R.layout.item_rv_recovery_task, taskListEntityList);
        rcRecoveryTask.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcRecoveryTask.setAdapter(taskAdapter);

        //康复落地页
        playBeanList = new ArrayList<>();
        playAdapter = new RecoveryPlayAdapter(getActivity(), R.layout.item_rv_recovery_play, playBeanList);
        rcPlay.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcPlay.setAdapter(playAdapter);
        //模块列表
        moduleData = new ArrayList<>();
        llHomeSearch.setOnClickListener(this);
        // Restores the unread badge from the stored count, using the same rule as onMessageEvent.
        // A value above zero shows the badge. Zero, a negative value or an empty stored string
        // hides it. For example, a stored "3" shows "3".
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getData(getActivity(), Contans.IM_UNREAD_NUM, "") + "")) {
            int unReadNum = Integer.parseInt(SharedPreferencesUtil.getData(getActivity(), Contans.IM_UNREAD_NUM, "") + "");
            if (unReadNum > 0) {
                tvUnReadNum.setVisibility(View.VISIBLE);
                tvUnReadNum.setText(unReadNum + "");
            } else {
                tvUnReadNum.setVisibility(View.GONE);
            }
        } else {
            tvUnReadNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Attaches the paging layout manager and decoration to recyclerView. The previous decoration
     * is removed first (null on the first call), so repeated calls leave one paging decoration
     * instead of stacking them. scrollHelper is told about the new layout manager after
     * setLayoutManager, and it is then reset to the first page.
     */
    private void switchLayout() {
        RecyclerView.LayoutManager layoutManager = null;
        RecyclerView.ItemDecoration itemDecoration = null;
        layoutManager = horizontalPageLayoutManager;
        itemDecoration = pagingItemDecoration;
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.removeItemDecoration(lastItemDecoration);
            recyclerView.addItemDecoration(itemDecoration);
            scrollHelper.updateLayoutManger();
            scrollHelper.scrollToPosition(0);
            lastItemDecoration = itemDecoration;
        }
    }

    /**
     * Rebuilds the highlighted indicator row for the new page. For sumCount 3 and index 2, the
     * third label gets the gradient and the other two get the grey colour.
     */
    @Override
    public void onPageChange(int index) {
        if (sumCount != 0) {
            flowLabel(sumCount, index);
        }
    }

    /**
     * @param size
     * @des 创建分页指示标签
     */
    public void flowLabel(int size) {
        // Builds both indicator rows for size pages. flowLayout1 is filled through the
        // two-argument overload with page 0 highlighted, and flowLayout gets size plain labels.
        // Storing sumCount here is what enables onPageChange. Old labels are removed first, so a
        // second call replaces the first set instead of appending to it.
        flowLabel(size, 0);
        sumCount = size;
        if (flowLayout != null) {
            flowLayout.removeAllViews();
        }
        for (int i = 0; i < size; i++) {
            LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.item_module_label, flowLayout, false);
            flowLayout.addView(view);
        }
    }

    /**
     * @param size
     * @des 创建分页指示标签，高亮当前页
     */
    public void flowLabel(int size, int position) {
        // Replaces the labels in flowLayout1 with size new ones. Only the label whose index equals
        // position gets the gradient; the rest get the grey colour. A position outside 0..size-1
        // leaves every label grey, and a size of 0 leaves the row empty.
        if (flowLayout1 != null) {
            flowLayout1.removeAllViews();
        }
        for (int i = 0; i < size; i++) {
            LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.item_module_label, flowLayout1, false);
            // Each label layout must contain a tv_name TextView, because the highlight is applied
            // to that view rather than to the label root.
            TextView textView = view.findViewById(R.id.tv_name);
            if (position == i) {
                textView.setBackground(getResources().getDrawable(R.drawable.background_gradient_0));
            } else {
                textView.setBackgroundColor(getResources().getColor(R.color._e6e6e6));
            }
            flowLayout1.addView(view);
        }
    }

    /**
     * 数据初始化
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {
        //康复落地页列表
        playAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            // Opens the article for the tapped resource. The position indexes playBeanList, the
            // same list the adapter displays, so it matches the visible row.
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MobclickAgent.onEvent(getActivity(), "recovery_play_article");
                Intent intent = new Intent(getActivity(), HomeH5ArticleActivity.class);
                intent.putExtra("id", playBeanList.get(position).getId() + "");
                intent.putExtra("url", playBeanList.get(position).getHtmlUrl());
                intent.putExtra("type", "康复落地页");
                intent.putExtra("title", playBeanList.get(position).getName());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        //康复任务条目
        taskAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            // Dispatches on the task's skipPage value; any value not listed does nothing. Every
            // branch except "topic" requires a non-zero uId and otherwise opens LoginActivity.
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MobclickAgent.onEvent(getActivity(), "recovery_do_task");
                String taskName = taskListEntityList.get(position).getSkipPage();
                switch (taskName) {
                    case "study":
                        if (Config.uId == 0) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            MobclickAgent.onEvent(getActivity(), "recovery_task_study");
                            // The study task starts no activity here; it only posts LogoutEvent(2)
                            // on the default EventBus.
                            EventBus.getDefault().post(new LogoutEvent(2));
                        }
                        break;
                    case "finishInfo":
                        if (Config.uId == 0) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            MobclickAgent.onEvent(getActivity(), "recovery_task_finishInfo");
                            Intent intent = new Intent(getActivity(), MineRegisterActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case "topic":
                        MobclickAgent.onEvent(getActivity(), "recovery_task_topic");
                        Intent intent_community = new Intent(getActivity(), CommunityActivity.class);
                        startActivity(intent_community);
                        break;
                    case "noteData":
                        if (Config.uId == 0) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            MobclickAgent.onEvent(getActivity(), "recovery_task_noteData");
                            Intent intent_add_data = new Intent(getActivity(), HealthRecordActivity.class);
                            startActivity(intent_add_data);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        //评估条目
        assessmentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            // Reads the item from the adapter's own data, which is doctorAdvertList, and opens it
            // in HomeH5ArticleActivity. The page address is built from the current uId and the
            // item id, so with a uId of 0 the address carries 0.
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                AssessmentBean bean = assessmentAdapter.getDatas().get(position);
                Intent intent = new Intent(getActivity(), HomeH5ArticleActivity.class);
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("url", "http://file.healthapp.example/giftBag/view/appraisal/view/riskAssess.html?userId=" + Config.uId + "&id=" + bean.getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Dispatches clicks by view id, with img_play and tv_get_recovery sharing one branch. Most
     * branches send a uId of 0 to LoginActivity, but rl_tab4, tv_more, ll_home_search and ll_msg
     * open their screens without that check.
     */
    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_play:
            case R.id.tv_get_recovery:
                if (Config.uId == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // playDiseaseId is set only by a "custom" plan response in handelUserPlay, so
                    // before that, taps from a logged-in user do nothing.
                    if (!TextUtils.isEmpty(playDiseaseId)) {
                        MobclickAgent.onEvent(getActivity(), "recovery_use_play");
                        Intent intent_use = new Intent(getActivity(), RecoveryPlayDepartInfoActivity.class);
                        intent_use.putExtra("diseaseId", playDiseaseId);
                        startActivity(intent_use);
                    }
                }
                break;
            case R.id.ll_scan:
                MobclickAgent.onEvent(getActivity(), "recovery_scan");
                if (Config.uId == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // Request code 10006 is the one onActivityResult checks when handling scan
                    // results.
                    startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 10006);
                }
                break;
            case R.id.rl_tab1:
                if (Config.uId == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // Without a cached doctorId, this tap only fetches it through
                    // familyDoctorInfo. A later tap opens the doctor page, once the response has
                    // stored the id.
                    if (TextUtils.isEmpty(doctorId)) {
                        familyDoctorInfo();
                    } else {
                        startActivity(new Intent(getActivity(), ExpertsDoctorInfoActivity.class).putExtra("doctorId", doctorId));
                    }
                }
                break;
            case R.id.rl_tab2:
                if (Config.uId == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    handelGoodDoctorUrl();
                }
                break;
            case R.id.rl_tab3:
                if (Config.uId == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ExpertsMyMoreDoctorActivity.class));
                }
                break;
            case R.id.rl_tab4:
                Intent intent1 = new Intent();
                intent1.putExtra("account", "");
                intent1.setClass(getActivity(), AIActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing AIActivity in the task and
                // clears the activities above it, instead of stacking a new instance.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
                break;
            case R.id.tv_more:
                Intent intent2 = new Intent(getActivity(), HomeH5ArticleActivity.class);
                intent2.putExtra("title", "评估列表");
                // The list page receives the current uId in its address, just as each assessment
                // item does.
                intent2.putExtra("url", "http://file.healthapp.example/giftBag/view/appraisal/index.html?userId=" + Config.uId);
                startActivity(intent2);
                break;
            case R.id.btn_get_play:
                MobclickAgent.onEvent(getActivity(), "recovery_get_rehabilitation_play");
                if (Config.uId == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getActivity(), "recovery_get_play");
                    Intent intent = new Intent(getActivity(), RecoveryDiseaseLabelActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_home_search:
                MobclickAgent.onEvent(getActivity(), "recovery_search");
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.ll_msg:
                //跳转至消息界面
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with resultCode 1002 for request 10006 (started by the ll_scan click) are
        // handled, and the scanner returns its text under "scanResult". The branches test
        // substrings in order, so text containing type=500 is treated as that case even if it also
        // contains a later marker. Text that matches no branch is ignored.
        if (resultCode == 1002) {
            if (requestCode == 10006) {
                // 扫描二维码/条码回传
                //扫描出来的字串
                String CodeStr = data.getStringExtra("scanResult");
                LogUtils.e("<<<<<<<< CodeStr" + CodeStr);
                if (CodeStr.contains("type=500")) {
                    // 医生二维码，此处不处理
                } else if (CodeStr.contains("type=501")) {
                    //添加群中好友
                    String confid = Util.subString(CodeStr, "confid=", "&type=501");
                    if (!TextUtils.isEmpty(confid)) {
                        addFriendById(confid);
                    }
                } else if (CodeStr.contains("http://weixin.qq.com")) {
                    //企业微信二维码
                    handelDoctorWXCode(CodeStr);
                } else if (CodeStr.contains("type=503")) {
                    //签约扫码，此处不处理
                } else if (CodeStr.contains("type=504")) {
                    //商品
                    String serviceUrl = Util.subString(CodeStr, "url=", "&orderChannel");
                    String orderChannel = Util.subString(CodeStr, "&orderChannel=", "&type=504");
                    Intent intent = new Intent(getActivity(), ShoppingMallWebActivity.class);
                    intent.putExtra("type", "service");
                    intent.putExtra("orderChannel", orderChannel);
                    intent.putExtra("url", serviceUrl);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Fetches a page address and opens GoodDoctorActivity with it. A response code other than
     * "000000" shows the server's message instead. A successful response with no data or no url
     * does nothing. userId is sent only when uId is non-zero.
     */
    public void handelGoodDoctorUrl() {
        Map<String, String> map = new HashMap<>();
        if (Config.uId != 0) {
            map.put("userId", Config.uId + "");
        }
        OkGo.<GoodDoctorUrlBean<GoodDoctorUrlBean>>get(UrlUtil.handelGoodDoctor())
                .tag(this)
                .params(map)
                .execute(new HttpCallBack<GoodDoctorUrlBean<GoodDoctorUrlBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(GoodDoctorUrlBean<GoodDoctorUrlBean> listBaseBean, Call call, Response response) {
                        if (!listBaseBean.getCode().equals("000000")) {
                            ToastUtil.showToast(getActivity(), listBaseBean.getMesg());
                        } else {
                            if (listBaseBean.getData() != null && listBaseBean.getData().getUrl() != null) {
                                startActivity(new Intent(getActivity(), GoodDoctorActivity.class).putExtra("url", listBaseBean.getData().getUrl()));
                            }
                        }
                    }
                });
    }

    /**
     * Loads the family-doctor record for the current uId. When data is present, tvFree is shown
     * only if isCoupon is true, and doctorId is cached for the rl_tab1 click. Null data leaves
     * both unchanged. This runs on each refresh for a non-zero uId, and from rl_tab1 while
     * doctorId is empty.
     */
    public void familyDoctorInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", Config.uId + "");
        OkGo.<BaseBean<FamilyDoctorInfoBean>>get(UrlUtil.familyDoctorInfo())
                .tag(this)
                .params(map)
                .execute(new HttpCallBack<BaseBean<FamilyDoctorInfoBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<FamilyDoctorInfoBean> familyDoctorInfoBeanBaseBean, Call call, Response response) {
                        if (familyDoctorInfoBeanBaseBean.getData() != null) {
                            if (familyDoctorInfoBeanBaseBean.getData().isCoupon()) {
                                tvFree.setVisibility(View.VISIBLE);
                            } else {
                                tvFree.setVisibility(View.GONE);
                            }
                            doctorId = familyDoctorInfoBeanBaseBean.getData().getDoctorId();
                        }
                    }
                });
    }

    /**
     * Posts a JSON body that pairs the current uId (as conid) with the scanned id (as confid),
     * together with the access key pair from Contans. A toast confirms success.
     */
    public void addFriendById(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("conid", Config.uId + "");
        map.put("confid", id);
        map.put("accessKeyId", Contans.accessKeyId);
        map.put("accessKeySecret", Contans.accessKeySecret);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<Void>>post(UrlUtil.getSaveConsumerfriend())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<Void>>(getActivity(), false, "正在添加") {
                    @Override
                    public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                        ToastUtil.showToast(getActivity(), "添加成功");
                    }
                });
    }

    /**
     * @param timeStr
     * @param doctorId
     * @des 验证二维码是否过期
     */
    public void handelDoctorCodeTime(String timeStr, String doctorId) {
        // Asks the server whether timeStr has expired. Null data is only logged. A non-expired
        // answer continues to handelDoctorState with the given doctorId, an empty mac and scan set
        // to true; an expired one shows a toast. The doctorId parameter hides the field of the
        // same name, so the cached id is not used here.
        Map<String, String> map = new HashMap<>();
        map.put("time", timeStr);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<ExpertsScanDoctorCodeTimeBean>>post(UrlUtil.getExpertsScanDoctorCodeTime())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<ExpertsScanDoctorCodeTimeBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<ExpertsScanDoctorCodeTimeBean> listBaseBean, Call call, Response response) {
                        if (listBaseBean.getData() == null) {
                            LogUtils.e(">>>>>二维码失效请刷新二维码");
                        } else {
                            if (!listBaseBean.getData().isExpired()) {
                                //可以执行二维码逻辑
                                if (!TextUtils.isEmpty(doctorId)) {
                                    handelDoctorState(doctorId, "", true);
                                }
                            } else {
                                //二维码失效请刷新二维码
                                ToastUtil.showToast(getActivity(), "二维码失效请刷新二维码");
                            }
                        }
                    }
                });
    }

    /**
     * @param code
     * @des 验证企业微信二维码
     */
    public void handelDoctorWXCode(String code) {
        // Sends the scanned text as wxURL and branches on the returned channel. "pad" needs both
        // doctorId and mac and forwards the mac. "phone" needs only doctorId and forwards an empty
        // mac. Any other channel, or a missing id, does nothing, while null data is logged and
        // shows a toast.
        Map<String, String> map = new HashMap<>();
        map.put("wxURL", code);
        OkGo.<BaseBean<DoctorCodeBean>>get(UrlUtil.handelWXDoctorCode())
                .tag(this)
                .params(map)
                .execute(new HttpCallBack<BaseBean<DoctorCodeBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<DoctorCodeBean> bean, Call call, Response response) {
                        if (bean.getData() == null) {
                            LogUtils.e(">>>>>二维码错误");
                            ToastUtil.showToast(getActivity(), "");
                        } else {
                            if (bean.getData().getChannel().equals("pad")){//pad
                                if (!TextUtils.isEmpty(bean.getData().getDoctorId()) && !TextUtils.isEmpty(bean.getData().getMac())) {
                                    handelDoctorState(bean.getData().getDoctorId(), bean.getData().getMac(), true);
                                }
                            }else if (bean.getData().getChannel().equals("phone")){//手机
                                if (!TextUtils.isEmpty(bean.getData().getDoctorId())) {
                                    handelDoctorState(bean.getData().getDoctorId(), "", true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * @param doctorId
     * @des 验证签约医生
     */
    public void handelDoctorState(String doctorId, String mac, Boolean scan) {
        // Checks the doctor with the server, sending userId only for a non-zero uId. Only the
        // state "yes" opens ExpertsDoctorInfoActivity, with the doctorId parameter rather than the
        // cached field. When scan is true, the intent also carries the scan and mac extras, and
        // the mac extra is added even when it is empty.
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        if (Config.uId != 0) {
            map.put("userId", Config.uId + "");
        }
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<ExpertsScanDoctorCodeBean>>post(UrlUtil.getExpertsScanDoctorCode())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<ExpertsScanDoctorCodeBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<ExpertsScanDoctorCodeBean> listBaseBean, Call call, Response response) {
                        if (listBaseBean.getData() == null) {
                            LogUtils.e(">>>>>该医生不存在");
                        } else {
                            if (listBaseBean.getData().getState().equals("yes")) {
                                //签约成功可以执行二维码逻辑
                                Intent intent = new Intent(getActivity(), ExpertsDoctorInfoActivity.class);
                                intent.putExtra("doctorId", doctorId);
                                if (scan) {
                                    intent.putExtra("scan", "scan");
                                    intent.putExtra("mac", mac);
                                }
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast(getActivity(), "没有该医生");
                            }
                        }
                    }
                });
    }

    /**
     * Re-runs the whole refresh through autoRefresh and posts UserInfoEvent for other subscribers.
     * MAIN thread mode is needed because this touches slRefresh, which is a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecoveryRefreshEvent event) {
        slRefresh.autoRefresh();
        EventBus.getDefault().post(new UserInfoEvent());
    }

    /**
     * Performs the same refresh as the RecoveryRefreshEvent handler, then shows the event's
     * message as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskEvent event) {
        slRefresh.autoRefresh();
        EventBus.getDefault().post(new UserInfoEvent());
        ToastUtil.showToast(getActivity(), event.getMsg());
    }

    /**
     * @param refreshlayout
     * @des 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Starts the section requests side by side; they may finish in any order, and each updates
        // only its own views. finishRefresh is called by the assessment callbacks (success or
        // error) and by the plan and task success callbacks, so the spinner stops at whichever of
        // those completes first. The module request never stops it, and familyDoctorInfo is
        // skipped when uId is 0.
        handelModuleList();
        handelAssessment();
        handelUserPlay();
        handelTask();
        if (Config.uId != 0) {
            familyDoctorInfo();
        }
    }

    /**
     * 获取主页模块
     */
    public void handelModuleList() {
        // Requests page 1 with a page size of 100, so at most 100 modules arrive in one response;
        // a null or empty list is only logged. This request is tagged with the activity, while
        // most others here are tagged with the fragment.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<ModuleBean>>>post(UrlUtil.getMainModule())
                .upJson(js)
                .tag(getActivity())
                .execute(new HttpCallBack<BaseBean<List<ModuleBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseBean<List<ModuleBean>> listBaseBean, Call call, Response response) {
                        if (listBaseBean.getData() == null || listBaseBean.getData().size() <= 0) {
                            LogUtils.e(">>>>>模块为空");
                        } else {
                            handelModuleSize(listBaseBean.getData());
                        }
                    }
                });
    }

    /**
     * @param moduleBeanList
     * @des 首次加载时填充模块并设置分页查看模式
     */
    private void handelModuleSize(List<ModuleBean> moduleBeanList) {
        // Runs the setup only while moduleData is empty, so later refreshes keep the first set of
        // tiles even if the server returns a different list. Order matters here: the adapter is
        // attached and scrollHelper is set up on the RecyclerView before switchLayout swaps in the
        // paging layout manager and calls updateLayoutManger.
        if (moduleData == null || moduleData.size() <= 0) {
            moduleData.addAll(moduleBeanList);
            myAdapter = new ModuleAdapter(getActivity(), moduleData, this);
            if (recyclerView != null) {
                recyclerView.setAdapter(myAdapter);
                scrollHelper.setUpRecycleView(recyclerView);
                scrollHelper.setOnPageChangeListener(this);
                switchLayout();
                recyclerView.setHorizontalScrollBarEnabled(true);
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted so the page count is read on a later main-thread pass, after the
                        // adapter and layout manager set above are in place. The count then sizes
                        // both indicator rows.
                        flowLabel(scrollHelper.getPageCount());
                    }
                });
            }
        }
    }

    /**
     * 获取评估列表数据
     */
    public void handelAssessment() {
        // Shows at most three assessments. With five items, the first three are kept and tvMore
        // appears; with three or fewer, all are kept and tvMore is hidden. Null data, or an error,
        // hides the strip.
        Map<String, String> map = new HashMap<>();
        OkGo.<BaseBean<List<AssessmentBean>>>get(UrlUtil.assessmentList())
                .tag(getActivity())
                .execute(new HttpCallBack<BaseBean<List<AssessmentBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<AssessmentBean>> listBaseBean, Call call, Response response) {
                        // The refresh layout is checked for null because the response may arrive
                        // after onDestroyView has unbound the views.
                        if (slRefresh != null) {
                            slRefresh.finishRefresh();
                        }
                        // The strip is made visible first, so that a successful response restores
                        // it after an earlier null or error response hid it.
                        rcDoctorAdvert.setVisibility(View.VISIBLE);
                        if (listBaseBean.getData() == null) {
                            rcDoctorAdvert.setVisibility(View.GONE);
                        } else {
                            doctorAdvertList.clear();
                            if (listBaseBean.getData().size() > 3) {
                                doctorAdvertList.addAll(listBaseBean.getData().subList(0, 3));
                                tvMore.setVisibility(View.VISIBLE);
                            } else {
                                doctorAdvertList.addAll(listBaseBean.getData());
                                tvMore.setVisibility(View.GONE);
                            }
                            assessmentAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (slRefresh != null) {
                            slRefresh.finishRefresh();
                        }
                        rcDoctorAdvert.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 判断是否使用康复干预计划
     */
    private void handelUserPlay() {
        // Asks which plan the user has, always sending the userId key with either the uId or an
        // empty value. "default" shows the not-in-use block with its image, title and count.
        // "custom" shows the in-use block, stores programmeId as playDiseaseId and loads the
        // plan's details. Any other type, or null data, changes nothing.
        Map<String, String> map = new HashMap<>();
        if (Config.uId != 0) {
            map.put("userId", Config.uId + "");
        } else {
            map.put("userId", "");
        }
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<RecoveryNoUsePlayBean>>post(UrlUtil.handelUsePLay())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<RecoveryNoUsePlayBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseBean<RecoveryNoUsePlayBean> listBaseBean, Call call, Response response) {
                        if (slRefresh != null) {
                            slRefresh.finishRefresh();
                        }
                        if (listBaseBean.getData() != null) {
                            if (listBaseBean.getData().getType().equals("default")) {
                                //未使用
                                if (rlNoPlay != null) {
                                    rlNoPlay.setVisibility(View.VISIBLE);
                                }
                                if (llUsePlay != null) {
                                    llUsePlay.setVisibility(View.GONE);
                                }
                                if (imgNoPlay != null) {
                                    // The image address is passed through Util.obsAddMac before
                                    // Glide loads it; the same step is applied to the plan image
                                    // in handelUsePlayLabel.
                                    Glide.with(getActivity()).load(Util.obsAddMac(listBaseBean.getData().getImage())).into(imgNoPlay);
                                }
                                if (tvNoUseTitle != null) {
                                    tvNoUseTitle.setText(listBaseBean.getData().getTitle());
                                }
                                if (tvNoUseNum != null) {
                                    tvNoUseNum.setText(listBaseBean.getData().getCount());
                                }
                            } else if (listBaseBean.getData().getType().equals("custom")) {
                                //已使用
                                if (rlNoPlay != null) {
                                    rlNoPlay.setVisibility(View.GONE);
                                }
                                if (llUsePlay != null) {
                                    llUsePlay.setVisibility(View.VISIBLE);
                                }
                                if (tvUseNum != null) {
                                    tvUseNum.setText(listBaseBean.getData().getCount());
                                }
                                // Stored before the detail request, so the img_play and
                                // tv_get_recovery clicks work even if that request fails.
                                playDiseaseId = listBaseBean.getData().getProgrammeId() + "";
                                handelUsePlayLabel(listBaseBean.getData().getProgrammeId() + "");
                            }
                        }
                    }
                });
    }

    /**
     * @param diseaseId
     * @des 已使用康复计划
     */
    public void handelUsePlayLabel(String diseaseId) {
        // Loads the plan by appending diseaseId as a path segment. The title, description and
        // image come from the response, and resources are capped at three. For example, with five
        // refs the loop copies indices 0 to 2, while with two refs both are copied. A plan with no
        // resources hides tvGetRecovery. Unlike the other requests here, this one has no tag.
        Map<String, String> map = new HashMap<>();
        OkGo.<BaseBean<RecoveryPlayDepartInfoBean>>get(UrlUtil.handelPlayDepartInfo() + "/" + diseaseId)
                .params(map)
                .execute(new HttpCallBack<BaseBean<RecoveryPlayDepartInfoBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<RecoveryPlayDepartInfoBean> listBaseBean, Call call, Response response) {
                        if (listBaseBean.getData() != null) {
                            if (tvPlayTitle != null) {
                                tvPlayTitle.setText(listBaseBean.getData().getName());
                            }
                            if (tvContent != null) {
                                tvContent.setText(listBaseBean.getData().getDescription());
                            }
                            RequestOptions options = new RequestOptions();
                            options.placeholder(R.mipmap.recovery_play_back);
                            // The placeholder image is shown in imgPlay until the plan image has
                            // loaded.
                            Glide.with(getActivity()).load(Util.obsAddMac(listBaseBean.getData().getImgUrl())).apply(options).into(imgPlay);
                            playBeanList.clear();
                            if (listBaseBean.getData().getResourceRefs().size() > 3) {
                                for (int i = 0; i < 3; i++) {
                                    playBeanList.add(listBaseBean.getData().getResourceRefs().get(i));
                                }
                            } else {
                                playBeanList.addAll(listBaseBean.getData().getResourceRefs());
                            }
                            if (playBeanList.size() == 0) {
                                tvGetRecovery.setVisibility(View.GONE);
                            }
                            playAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * @des 获取康复任务列表
     */
    private void handelTask() {
        // Replaces the task list with the response and shows llTaskNo when that list is empty. As
        // in handelUserPlay, the userId key is always present.
        Map<String, String> map = new HashMap<>();
        if (Config.uId != 0) {
            map.put("userId", Config.uId + "");
        } else {
            map.put("userId", "");
        }
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<RecoveryTaskBean>>>post(UrlUtil.handelTask())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<RecoveryTaskBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseBean<List<RecoveryTaskBean>> listBaseBean, Call call, Response response) {
                        if (slRefresh != null) {
                            slRefresh.finishRefresh();
                        }
                        if (listBaseBean.getData().size() == 0) {
                            if (llTaskNo != null) {
                                llTaskNo.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (llTaskNo != null) {
                                llTaskNo.setVisibility(View.GONE);
                            }
                        }
                        // The list is cleared and refilled in place rather than replaced, because
                        // taskAdapter holds this exact instance.
                        taskListEntityList.clear();
                        taskListEntityList.addAll(listBaseBean.getData());
                        taskAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Binding must come before setStatusBar, which receives the bound bang view, and before the
     * EventBus registration, because the subscriber methods touch bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        Util.setStatusBar(getActivity(),getActivity(),bang,true);
        return rootView;
    }

    /**
     * Releases the bindings and the EventBus subscription together, mirroring onCreateView. Events
     * posted after the view is gone therefore reach no handler that would touch the now-null
     * fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    // 模块点击，根据模块url跳转
    @Override
    public void onClickModule(ModuleBean moduleBean) {
        // Matches the module's url key against fixed values; a key that matches nothing does
        // nothing. Only the health-record and Wifi entries require a non-zero uId, and the
        // health-record entry also passes fromTo "1".
        String nameUrl = moduleBean.getUrl();
        if (nameUrl.equals("61_communityRecord")) {
            MobclickAgent.onEvent(getActivity(), "recovery_record");
            // 健康档案
            if (Config.uId == 0) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                startActivity(new Intent(getActivity(), HealthMemberListActivity.class).putExtra("fromTo", "1"));
            }
        } else if (nameUrl.equals("61_communityDrugs")) {
            MobclickAgent.onEvent(getActivity(), "recovery_medicine");
            // 用药管家
            startActivity(new Intent(getActivity(), DrugActivity.class));
        } else if (nameUrl.equals("61_communityRecovery")) {
            MobclickAgent.onEvent(getActivity(), "recovery_rehabilitation");
            // 康复
            startActivity(new Intent(getActivity(), RecoveryPlayAllActivity.class));
        } else if (nameUrl.equals("61_communityConsultation")) {
            MobclickAgent.onEvent(getActivity(), "recovery_news");
            // 专家咨询
            startActivity(new Intent(getActivity(), ExpertsActivity.class));
        } else if (nameUrl.equals("61_communityHome")) {
            MobclickAgent.onEvent(getActivity(), "recovery_community");
            // 社区
            startActivity(new Intent(getActivity(), CommunityActivity.class));
        } else if (nameUrl.equals("61_communityPolularScience")) {
            MobclickAgent.onEvent(getActivity(), "recovery_popular_science");
            // 知识库/科普讲堂
            startActivity(new Intent(getActivity(), ModuleMedicineActivity.class));
        } else if (nameUrl.equals("61_communityInformation")) {
            MobclickAgent.onEvent(getActivity(), "recovery_record");
            // 养生资讯
            startActivity(new Intent(getActivity(), ModuleNewsActivity.class));
        } else if (nameUrl.equals("61_communityWifi")) {
            // Wifi管家
            if (Config.uId == 0) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                startActivity(new Intent(getActivity(), WifiOldActivity.class));
            }
        }
    }


    /**
     * Updates the badge from the event's count, using the same rule initView applies to the stored
     * value. For example, 12 shows "12" and 0 hides the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnReadEvent unReadEvent) {
        if (unReadEvent.getSumCount() > 0) {
            tvUnReadNum.setVisibility(View.VISIBLE);
            tvUnReadNum.setText(unReadEvent.getSumCount() + "");
        } else {
            tvUnReadNum.setVisibility(View.GONE);
        }
    }
}
