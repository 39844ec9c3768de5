package com.brivolix.lhjs.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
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

import com.lzy.okgo.OkGo;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.ExpertsConsultDoctorBean;
import com.brivolix.lhjs.model.entity.ExpertsCustomInfoBean;
import com.brivolix.lhjs.model.event.MessageEvent;
import com.brivolix.lhjs.model.event.UnReadEvent;
import com.brivolix.lhjs.ui.activity.ExpertsActivity;
import com.brivolix.lhjs.ui.activity.IMActivity;
import com.brivolix.lhjs.ui.activity.IMTeamActivity;
import com.brivolix.lhjs.ui.activity.MessageCommunityActivity;
import com.brivolix.lhjs.ui.activity.MessageSystemActivity;
import com.brivolix.lhjs.ui.adapter.ExpertsConsultDoctorAdapter;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Message tab built on the NIM recent-contacts fragment. It merges the NIM recent sessions, the
 * server's consult orders and the customer-service account into one list, and shows the system and
 * community unread badges.
 */
public class MessageFragment extends RecentContactsFragment implements OnRefreshListener, View.OnClickListener {
    @Bind(R.id.ll_no_task)
    LinearLayout llNoTask;
    @Bind(R.id.rv_experts_consult_doctor)
    RecyclerView rvExpertsConsultDoctor;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.rl_message_system)
    RelativeLayout rlMessageSystem;
    @Bind(R.id.rl_message_community)
    RelativeLayout rlMessageCommunity;
    @Bind(R.id.tv_system)
    TextView tvSystem;
    @Bind(R.id.tv_topics)
    TextView tvTopics;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @Bind(R.id.tv_ask_doctor)
    TextView tvAskDoctor;

    private List<ExpertsConsultDoctorBean> expertsMyDoctorBeanList;
    private ExpertsConsultDoctorAdapter expertsConsultDoctorAdapter;

    private List<RecentContact> recentContacts;
    private String CustomId;

    /**
     * Inflates this fragment's own layout instead of the parent's. EventBus is registered here and
     * unregistered in onDestroyView, so registration happens once per view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 拿到和RecentContactsFragment关联的View
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // 调用bind进行绑定
        ButterKnife.bind(this, view);
        //注册EventBus
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so subscribers get the event again each time the user returns to
        // this tab.
        EventBus.getDefault().post(new MessageEvent(true));
    }

    /**
     * Views are already bound in onCreateView. initView must run before initDate, because initDate
     * attaches the click listener to the adapter that initView creates.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initDate();
    }

    /**
     * Refresh is pull-down only. recentContacts starts empty, so a refresh that runs before
     * getIMData delivers sessions still shows the customer-service row.
     */
    private void initView() {
        srlRefresh.setEnableLoadmore(false);
        // autoRefresh below goes through onRefresh, which starts the customer-service request and
        // then the doctor-list request.
        srlRefresh.setOnRefreshListener(this);

        recentContacts = new ArrayList<>();
        expertsMyDoctorBeanList = new ArrayList<>();
        expertsConsultDoctorAdapter = new ExpertsConsultDoctorAdapter(getActivity(), R.layout.item_rv_message_my_doctor, expertsMyDoctorBeanList);
        rvExpertsConsultDoctor.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvExpertsConsultDoctor.setAdapter(expertsConsultDoctorAdapter);
        rlMessageSystem.setOnClickListener(this);
        rlMessageCommunity.setOnClickListener(this);
        tvAskDoctor.setOnClickListener(this);
        // 开始刷新
        srlRefresh.autoRefresh();
    }

    /**
     * A row click opens a chat chosen by the row's session type. Rows with an empty or unknown
     * session type do nothing.
     */
    private void initDate() {
        expertsConsultDoctorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes expertsMyDoctorBeanList directly, so that list must be the one
                // the adapter is showing.
                if (!TextUtils.isEmpty(expertsMyDoctorBeanList.get(position).getSessionType())) {
                    if (expertsMyDoctorBeanList.get(position).getSessionType().equals("P2P")) {
                        Intent intent = new Intent();
                        intent.putExtra("account", expertsMyDoctorBeanList.get(position).getDoctorId());
                        intent.putExtra("orderNo", expertsMyDoctorBeanList.get(position).getOrderNo());
                        intent.putExtra("doctorName", expertsMyDoctorBeanList.get(position).getName());
                        intent.putExtra("doctorIcon", expertsMyDoctorBeanList.get(position).getIcon());
                        intent.putExtra("doctorDepart", expertsMyDoctorBeanList.get(position).getDepartNm());
                        // A missing order flag is passed on as "-1".
                        if (!TextUtils.isEmpty(expertsMyDoctorBeanList.get(position).getOrderFlag())) {
                            intent.putExtra("orderFlag", expertsMyDoctorBeanList.get(position).getOrderFlag());
                        } else {
                            intent.putExtra("orderFlag", "-1");
                        }
                        // Users with isyh == 2 always get orderFlag "1". Reusing the key replaces
                        // the row's own flag that was put above.
                        if (Config.user != null && Config.user.getConsumer() != null && Config.user.getConsumer().getIsyh() == 2) {
                            //优惠用户
                            intent.putExtra("orderFlag", "1");
                        }
                        intent.putExtra("doctorPosition", expertsMyDoctorBeanList.get(position).getPosition());
                        intent.putExtra("doctorHospital", expertsMyDoctorBeanList.get(position).getHosptialNm());
                        intent.setClass(getActivity(), IMActivity.class);
                        // CLEAR_TOP with SINGLE_TOP reuses an IMActivity already on the stack
                        // instead of opening a second one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } else if (expertsMyDoctorBeanList.get(position).getSessionType().equals("Team")) {
                        Intent intent = new Intent();
                        intent.putExtra("account", expertsMyDoctorBeanList.get(position).getDoctorId());
                        intent.putExtra("orderNo", expertsMyDoctorBeanList.get(position).getOrderNo());
                        intent.setClass(getActivity(), IMTeamActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });
    }


    /**
     * 获取客服
     */
    public void getCustomerService() {
        HashMap<String, String> map = new HashMap<>();
        // The doctor list is requested from this callback, so the two requests always run one
        // after the other.
        OkGo.<BaseBean<ExpertsCustomInfoBean>>get(UrlUtil.getExpertsqueryCustom())
                .params(map)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<ExpertsCustomInfoBean>>(getActivity(), false, "正在发送") {
                    // Success and error both continue to getMyDoctorList. Passing null there means
                    // no customer-service row is added.
                    @Override
                    public void onSuccess(BaseBean<ExpertsCustomInfoBean> expertsCustomInfoBeanBaseBean, Call call, Response response) {
                        getMyDoctorList(expertsCustomInfoBeanBaseBean.getData());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        getMyDoctorList(null);
                    }
                });
    }

    /**
     * Builds the list from recent sessions and the customer-service account only, without any
     * server order data.
     */
    private void handelIMList(ExpertsCustomInfoBean customInfoBean) {
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishRefresh();
        }
        expertsMyDoctorBeanList.clear();
        List<ExpertsConsultDoctorBean> IMDoctorBeanList = new ArrayList<>();
        IMDoctorBeanList.clear();
        if (recentContacts != null && recentContacts.size() > 0) {
            for (int i = 0; i < recentContacts.size(); i++) {
                ExpertsConsultDoctorBean doctorBean = new ExpertsConsultDoctorBean();
                // The session type is compared by its string form. "Team" rows take their name and
                // icon from the team cache, and every other row from the user cache.
                if (("" + recentContacts.get(i).getSessionType()).equals("Team")) {
                    Team t = NimUIKit.getTeamProvider().getTeamById(recentContacts.get(i).getContactId());
                    if (t != null) {
                        doctorBean.setName(t.getName());
                        if (t.getIcon() != null) {
                            doctorBean.setIcon(t.getIcon());
                        }
                    }
                } else {
                    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(recentContacts.get(i).getContactId());
                    if (userInfo != null) {
                        if (userInfo.getName() != null) {
                            doctorBean.setName(userInfo.getName());
                            LogUtils.e("doctorNameIM000", userInfo.getName());
                        }
                        if (userInfo.getAvatar() != null) {
                            doctorBean.setIcon(userInfo.getAvatar());
                        }
                    }
                }
                if (!(("" + recentContacts.get(i).getSessionType()).equals("P2P"))
                        && !(("" + recentContacts.get(i).getSessionType()).equals("Team"))) {
                    return;
                }
                // Falls back to the sender's nickname when neither cache gave a name.
                if (TextUtils.isEmpty(doctorBean.getName())) {
                    LogUtils.e("doctorNameIM111", recentContacts.get(i).getFromNick());
                    doctorBean.setName(recentContacts.get(i).getFromNick());
                }
                doctorBean.setSessionType("" + recentContacts.get(i).getSessionType());
                doctorBean.setDoctorId(recentContacts.get(i).getContactId());
                doctorBean.setLastTime(recentContacts.get(i).getTime());
                doctorBean.setLastMessage(recentContacts.get(i).getContent());
                doctorBean.setMsgAttachment(recentContacts.get(i).getAttachment());
                MsgTypeEnum msgTypeEnum = recentContacts.get(i).getMsgType();
                // The message type is stored as its integer value, not as the enum.
                doctorBean.setLastMsgType(msgTypeEnum.getValue());
                // The unread count is stored as a decimal string; for example, 3 becomes "3".
                doctorBean.setLastMessageSize("" + recentContacts.get(i).getUnreadCount());
                IMDoctorBeanList.add(doctorBean);
            }
        }

        boolean isCustomExit = false;
        ExpertsConsultDoctorBean customDoctorBean = new ExpertsConsultDoctorBean();
        for (int i = 0; i < IMDoctorBeanList.size(); i++) {
            if (customInfoBean != null && customInfoBean.getId() != null && IMDoctorBeanList.get(i).getDoctorId().equals(customInfoBean.getId())) {
                isCustomExit = true;
                customDoctorBean.setLastTime(IMDoctorBeanList.get(i).getLastTime());
                customDoctorBean.setLastMessage(IMDoctorBeanList.get(i).getLastMessage());
                customDoctorBean.setLastMessageSize(IMDoctorBeanList.get(i).getLastMessageSize());
                IMDoctorBeanList.remove(i);
            }
        }
        // The customer-service row is added first, with orderFlag "1" and an empty order number.
        // Without a matching recent session it shows the current time and "0" unread.
        if (customInfoBean != null) {
            if (!isCustomExit) {
                customDoctorBean.setLastTime(System.currentTimeMillis());
                customDoctorBean.setLastMessageSize("0");
            }
            customDoctorBean.setDoctorId(customInfoBean.getId());
            customDoctorBean.setOrderNo("");
            customDoctorBean.setName(customInfoBean.getName());
            customDoctorBean.setIcon(customInfoBean.getIcon());
            customDoctorBean.setDepartNm(customInfoBean.getDepartNm());
            customDoctorBean.setOrderFlag("1");
            customDoctorBean.setSessionType("P2P");
            customDoctorBean.setPosition(customInfoBean.getPosition());
            customDoctorBean.setHosptialNm(customInfoBean.getHosptialNm());
            expertsMyDoctorBeanList.add(customDoctorBean);
        }
        if (IMDoctorBeanList != null && IMDoctorBeanList.size() > 0) {
            NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallback<List<Team>>() {
                @Override
                public void onSuccess(List<Team> teams) {
                    if (teams.size() <= 0) {
                        for (ExpertsConsultDoctorBean doctorBean : IMDoctorBeanList) {
                            if (doctorBean.getSessionType().equals("Team")) {
                                IMDoctorBeanList.remove(doctorBean);
                            }
                        }
                    } else {
                        for (ExpertsConsultDoctorBean doctorBean : IMDoctorBeanList) {
                            if (doctorBean.getSessionType().equals("Team")) {
                                boolean isExit = false;
                                for (Team team : teams) {
                                    if (team.getId().equals(doctorBean.getDoctorId())) {
                                        isExit = true;
                                    }
                                }
                                if (!isExit) {
                                    IMDoctorBeanList.remove(doctorBean);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailed(int i) {

                }

                @Override
                public void onException(Throwable throwable) {

                }
            });
        }
        expertsMyDoctorBeanList.addAll(IMDoctorBeanList);

        // An empty list replaces the recycler with the no-message placeholder.
        if (expertsMyDoctorBeanList != null && expertsMyDoctorBeanList.size() > 0) {
            rvExpertsConsultDoctor.setVisibility(View.VISIBLE);
            llNoMessage.setVisibility(View.GONE);
            expertsConsultDoctorAdapter.setCustomId(CustomId);
            expertsConsultDoctorAdapter.notifyDataSetChanged();
        } else {
            rvExpertsConsultDoctor.setVisibility(View.GONE);
            llNoMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取我的医生列表
     */
    public void getMyDoctorList(ExpertsCustomInfoBean customInfoBean) {
        HashMap<String, String> map = new HashMap<>();
        // userId is left out when Config.uId prints as "0". In that case the body is an empty JSON
        // object.
        if (!("" + Config.uId).equals("0")) {
            map.put("userId", "" + Config.uId);
        }
        // The body is the map as JSON, for example {"userId":"123"}.
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<ExpertsConsultDoctorBean>>>post(UrlUtil.getExpertsUserConsult())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<ExpertsConsultDoctorBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseBean<List<ExpertsConsultDoctorBean>> listBaseBean, Call call, Response response) {
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishRefresh();
                        }
                        expertsMyDoctorBeanList.clear();
                        List<ExpertsConsultDoctorBean> IMDoctorBeanList = new ArrayList<>();
                        IMDoctorBeanList.clear();
                        if (recentContacts != null && recentContacts.size() > 0) {
                            for (int i = 0; i < recentContacts.size(); i++) {
                                ExpertsConsultDoctorBean doctorBean = new ExpertsConsultDoctorBean();
                                if(("" + recentContacts.get(i).getSessionType()).equals("Team")) {
                                    Team t = NimUIKit.getTeamProvider().getTeamById(recentContacts.get(i).getContactId());
                                    if (t != null) {
                                        doctorBean.setName(t.getName());
                                        if (t.getIcon() != null) {
                                            doctorBean.setIcon(t.getIcon());
                                        }
                                    }
                                } else {
                                    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(recentContacts.get(i).getContactId());
                                    if (userInfo != null) {
                                        if (userInfo.getName() != null) {
                                            doctorBean.setName(userInfo.getName());
                                            LogUtils.e("doctorNameIM000", userInfo.getName());
                                        }
                                        if (userInfo.getAvatar() != null) {
                                            doctorBean.setIcon(userInfo.getAvatar());
                                        }
                                    }
                                }
                                if (!(("" + recentContacts.get(i).getSessionType()).equals("P2P"))
                                        && !(("" + recentContacts.get(i).getSessionType()).equals("Team"))) {
                                    return;
                                }
                                if (TextUtils.isEmpty(doctorBean.getName())) {
                                    LogUtils.e("doctorNameIM111", recentContacts.get(i).getFromNick());
                                    doctorBean.setName(recentContacts.get(i).getFromNick());
                                }
                                doctorBean.setSessionType("" + recentContacts.get(i).getSessionType());
                                doctorBean.setDoctorId(recentContacts.get(i).getContactId());
                                doctorBean.setLastTime(recentContacts.get(i).getTime());
                                doctorBean.setLastMessage(recentContacts.get(i).getContent());
                                doctorBean.setMsgAttachment(recentContacts.get(i).getAttachment());
                                MsgTypeEnum msgTypeEnum = recentContacts.get(i).getMsgType();
                                doctorBean.setLastMsgType(msgTypeEnum.getValue());
                                doctorBean.setLastMessageSize("" + recentContacts.get(i).getUnreadCount());
                                IMDoctorBeanList.add(doctorBean);
                            }
                        }

                        // Server orders are matched to recent sessions by doctorId. The server
                        // supplies order number, department, flag, position and hospital, and the
                        // name only when NIM had none. Server entries with no recent session never
                        // appear in the list.
                        for (int i = 0; i < listBaseBean.getData().size(); i++) {
                            for (int j = 0; j < IMDoctorBeanList.size(); j++) {
                                if (listBaseBean.getData().get(i).getDoctorId().equals(IMDoctorBeanList.get(j).getDoctorId())) {
                                    IMDoctorBeanList.get(j).setOrderNo(listBaseBean.getData().get(i).getOrderNo());
                                    IMDoctorBeanList.get(j).setDepartNm(listBaseBean.getData().get(i).getDepartNm());
                                    IMDoctorBeanList.get(j).setOrderFlag(listBaseBean.getData().get(i).getOrderFlag());
                                    IMDoctorBeanList.get(j).setPosition(listBaseBean.getData().get(i).getPosition());
                                    IMDoctorBeanList.get(j).setHosptialNm(listBaseBean.getData().get(i).getHosptialNm());
                                    if (TextUtils.isEmpty(IMDoctorBeanList.get(j).getName()) &&
                                            !TextUtils.isEmpty(listBaseBean.getData().get(i).getName())) {
                                        IMDoctorBeanList.get(j).setName(listBaseBean.getData().get(i).getName());
                                    }
                                }
                            }
                        }
                        boolean isCustomExit = false;
                        ExpertsConsultDoctorBean customDoctorBean = new ExpertsConsultDoctorBean();
                        for (int i = 0; i < IMDoctorBeanList.size(); i++) {
                            if (customInfoBean != null && customInfoBean.getId() != null && IMDoctorBeanList.get(i).getDoctorId().equals(customInfoBean.getId())) {
                                isCustomExit = true;
                                customDoctorBean.setLastTime(IMDoctorBeanList.get(i).getLastTime());
                                customDoctorBean.setLastMessage(IMDoctorBeanList.get(i).getLastMessage());
                                customDoctorBean.setLastMessageSize(IMDoctorBeanList.get(i).getLastMessageSize());
                                IMDoctorBeanList.remove(i);
                            }
                        }
                        // CustomId is set only here. When no customer-service info arrives, it
                        // keeps its previous value and is still passed to the adapter.
                        if (customInfoBean != null) {
                            if (!isCustomExit) {
                                customDoctorBean.setLastTime(System.currentTimeMillis());
                                customDoctorBean.setLastMessageSize("0");
                            }
                            CustomId = customInfoBean.getId();
                            customDoctorBean.setDoctorId(customInfoBean.getId());
                            customDoctorBean.setOrderNo("");
                            customDoctorBean.setName(customInfoBean.getName());
                            customDoctorBean.setIcon(customInfoBean.getIcon());
                            customDoctorBean.setDepartNm(customInfoBean.getDepartNm());
                            customDoctorBean.setOrderFlag("1");
                            customDoctorBean.setSessionType("P2P");
                            customDoctorBean.setPosition(customInfoBean.getPosition());
                            customDoctorBean.setHosptialNm(customInfoBean.getHosptialNm());
                            expertsMyDoctorBeanList.add(customDoctorBean);
                        }
                        if (IMDoctorBeanList != null && IMDoctorBeanList.size() > 0) {
                            expertsMyDoctorBeanList.addAll(IMDoctorBeanList);
                        }

                        // A Team row whose team is not in the local team list is removed from this
                        // list and deleted from NIM's recent contacts, so it does not come back on
                        // the next load.
                        if (expertsMyDoctorBeanList != null && expertsMyDoctorBeanList.size() > 0) {
                            List<Team> teams = NIMClient.getService(TeamService.class).queryTeamListBlock();
                            // An empty team list drops every Team row.
                            if (teams != null && teams.size() <= 0) {
                                List<ExpertsConsultDoctorBean> doctorBeanList = new ArrayList<>();
                                doctorBeanList.clear();
                                if (expertsMyDoctorBeanList != null && expertsMyDoctorBeanList.size() > 0) {
                                    for (ExpertsConsultDoctorBean doctorBean : expertsMyDoctorBeanList) {
                                        if (doctorBean.getSessionType().equals("Team")) {
                                            for (RecentContact recentContact : recentContacts) {
                                                if (doctorBean.getDoctorId().equals(recentContact.getContactId())) {
                                                    NIMClient.getService(MsgService.class).deleteRecentContact(recentContact);
                                                }
                                            }
                                            doctorBeanList.add(doctorBean);
                                        }
                                    }
                                }
                                for (ExpertsConsultDoctorBean doctorBean : doctorBeanList) {
                                    expertsMyDoctorBeanList.remove(doctorBean);
                                }
                            } else {
                                List<ExpertsConsultDoctorBean> doctorBeanList = new ArrayList<>();
                                doctorBeanList.clear();
                                if (expertsMyDoctorBeanList != null && expertsMyDoctorBeanList.size() > 0) {
                                    for (ExpertsConsultDoctorBean doctorBean : expertsMyDoctorBeanList) {
                                        if (doctorBean.getSessionType().equals("Team")) {
                                            boolean isExit = false;
                                            for (Team team : teams) {
                                                if (team.getId().equals(doctorBean.getDoctorId())) {
                                                    isExit = true;
                                                }
                                            }
                                            if (!isExit) {
                                                for (RecentContact recentContact : recentContacts) {
                                                    if (doctorBean.getDoctorId().equals(recentContact.getContactId())) {
                                                        NIMClient.getService(MsgService.class).deleteRecentContact(recentContact);
                                                    }
                                                }
                                                doctorBeanList.add(doctorBean);
                                            }
                                        }
                                    }
                                }
                                for (ExpertsConsultDoctorBean doctorBean : doctorBeanList) {
                                    expertsMyDoctorBeanList.remove(doctorBean);
                                }
                            }
                            // The same filtering is repeated against the asynchronous team query,
                            // and the adapter is refreshed again when it returns.
                            NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallback<List<Team>>() {
                                @Override
                                public void onSuccess(List<Team> teams) {
                                    if (teams != null && teams.size() <= 0) {
                                        List<ExpertsConsultDoctorBean> doctorBeanList = new ArrayList<>();
                                        doctorBeanList.clear();
                                        if (expertsMyDoctorBeanList != null && expertsMyDoctorBeanList.size() > 0) {
                                            for (ExpertsConsultDoctorBean doctorBean : expertsMyDoctorBeanList) {
                                                if (doctorBean.getSessionType().equals("Team")) {
                                                    for (RecentContact recentContact : recentContacts) {
                                                        if (doctorBean.getDoctorId().equals(recentContact.getContactId())) {
                                                            NIMClient.getService(MsgService.class).deleteRecentContact(recentContact);
                                                        }
                                                    }
                                                    doctorBeanList.add(doctorBean);
                                                }
                                            }
                                        }
                                        for (ExpertsConsultDoctorBean doctorBean : doctorBeanList) {
                                            expertsMyDoctorBeanList.remove(doctorBean);
                                        }
                                        expertsConsultDoctorAdapter.setCustomId(CustomId);
                                        expertsConsultDoctorAdapter.notifyDataSetChanged();
                                    } else {
                                        List<ExpertsConsultDoctorBean> doctorBeanList = new ArrayList<>();
                                        doctorBeanList.clear();
                                        if (expertsMyDoctorBeanList != null && expertsMyDoctorBeanList.size() > 0) {
                                            for (ExpertsConsultDoctorBean doctorBean : expertsMyDoctorBeanList) {
                                                if (doctorBean.getSessionType().equals("Team")) {
                                                    boolean isExit = false;
                                                    for (Team team : teams) {
                                                        if (team.getId().equals(doctorBean.getDoctorId())) {
                                                            isExit = true;
                                                        }
                                                    }
                                                    if (!isExit) {
                                                        for (RecentContact recentContact : recentContacts) {
                                                            if (doctorBean.getDoctorId().equals(recentContact.getContactId())) {
                                                                NIMClient.getService(MsgService.class).deleteRecentContact(recentContact);
                                                            }
                                                        }
                                                        doctorBeanList.add(doctorBean);
                                                    }
                                                }
                                            }
                                        }
                                        for (ExpertsConsultDoctorBean doctorBean : doctorBeanList) {
                                            expertsMyDoctorBeanList.remove(doctorBean);
                                        }
                                        expertsConsultDoctorAdapter.setCustomId(CustomId);
                                        expertsConsultDoctorAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onFailed(int i) {

                                }

                                @Override
                                public void onException(Throwable throwable) {

                                }
                            });

                            // The list is shown at once with the result of the synchronous filter.
                            // The asynchronous callback can change it afterwards.
                            rvExpertsConsultDoctor.setVisibility(View.VISIBLE);
                            llNoMessage.setVisibility(View.GONE);
                            expertsConsultDoctorAdapter.setCustomId(CustomId);
                            expertsConsultDoctorAdapter.notifyDataSetChanged();
                        } else {
                            rvExpertsConsultDoctor.setVisibility(View.GONE);
                            llNoMessage.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On error the list keeps its previous contents; only the refresh
                        // indicator is stopped.
                        super.onError(call, response, e);
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public void getIMData(List<RecentContact> recentContacts) {
        // Each new set of recent sessions starts a full refresh, which requests the customer
        // service and the doctor list again.
        this.recentContacts = recentContacts;
        // 开始刷新
        srlRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // Stops the refresh indicator after 15000 ms even when neither request has returned. Each
        // refresh schedules its own Timer.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (srlRefresh != null) {
                    srlRefresh.finishLoadmore();
                    srlRefresh.finishRefresh();
                }
            }
        }, 15000);
        // Only the first request starts here; the doctor list follows from its callback.
        getCustomerService();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ask_doctor:
                // Each entry logs its own Umeng event key before opening its screen.
                MobclickAgent.onEvent(getActivity(), "message_go_consult");
                Intent intent_ask_doctor = new Intent(getActivity(), ExpertsActivity.class);
                startActivity(intent_ask_doctor);
                break;
            case R.id.rl_message_system:
                MobclickAgent.onEvent(getActivity(), "message_system_notification");
                Intent intent = new Intent(getActivity(), MessageSystemActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_message_community:
                MobclickAgent.onEvent(getActivity(), "mine_community_interaction");
                Intent intent_community = new Intent(getActivity(), MessageCommunityActivity.class);
                startActivity(intent_community);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it changes views. A badge is hidden for a count of 0 or less
     * and otherwise shows the number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnReadEvent unReadEvent) {
        if (unReadEvent.getSystemCount() > 0) {
            tvSystem.setVisibility(View.VISIBLE);
            tvSystem.setText("" + unReadEvent.getSystemCount());
        } else {
            tvSystem.setVisibility(View.GONE);
        }

        if (unReadEvent.getTopicsCount() > 0) {
            tvTopics.setVisibility(View.VISIBLE);
            tvTopics.setText("" + unReadEvent.getTopicsCount());
        } else {
            tvTopics.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销EventBus
        EventBus.getDefault().unregister(this);
        // 解除绑定
        ButterKnife.unbind(this);
        OkGo.getInstance().cancelTag(this);
    }
}
