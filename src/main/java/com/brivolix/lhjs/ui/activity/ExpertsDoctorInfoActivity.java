/*
 * Shows one doctor's profile: a header with a blurred copy of the doctor's picture, the doctor's
 * details and speciality tags, the services offered, a grid of department doctors, and a row of up
 * to two coupons. initData reads doctorId, scan and mac from the launching Intent and sends two
 * separate POST requests, one for coupons and one for the detail. doctorInfo draws the detail
 * reply, which is kept in doctorInfoBean, and copies payFlag and orderFlag from the doctor's last
 * order. Service taps, coupon taps and the follow button all branch on those flags and on
 * tvAttention's text, which attentionDoctor reads to choose between follow and unfollow. A
 * non-empty scan value sends following through attentionDoctorWay and, after it succeeds, through
 * a team dialog and a friend request. EventBus events either reload the detail or close the
 * screen.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.OkGo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.ExpertsAttentionDoctorBean;
import com.brivolix.lhjs.model.entity.ExpertsAttentionDoctorTeamBean;
import com.brivolix.lhjs.model.entity.ExpertsAttentionDoctorWayBean;
import com.brivolix.lhjs.model.entity.ExpertsDoctorInfoBean;
import com.brivolix.lhjs.model.entity.ExpertsTicketBean;
import com.brivolix.lhjs.model.event.AttentionDoctorEvent;
import com.brivolix.lhjs.model.event.ExpertsFinishDoctorInfoEvent;
import com.brivolix.lhjs.model.event.RecoveryPlayEvent;
import com.brivolix.lhjs.model.event.RecoveryRefreshEvent;
import com.brivolix.lhjs.ui.adapter.CouponAdapter;
import com.brivolix.lhjs.ui.adapter.DoctorDepartAdapter;
import com.brivolix.lhjs.ui.adapter.ExpertsDoctorInfoServiceAdapter;
import com.brivolix.lhjs.ui.dialog.CouponDialog;
import com.brivolix.lhjs.ui.dialog.ExpertsAttentionDoctorDialog;
import com.brivolix.lhjs.ui.dialog.ExpertsAttentionDoctorTeamDialog;
import com.brivolix.lhjs.ui.wight.CircleImageView;
import com.brivolix.lhjs.ui.wight.FlowLayout;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.img.UtilBlurBitmap;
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
 * 单个医生信息
 */
public class ExpertsDoctorInfoActivity extends BaseActivity implements ExpertsAttentionDoctorDialog.onClickAttentionDoctorListener, ExpertsAttentionDoctorTeamDialog.onClickEnterIMDepartTeamListener {
    @Bind(R.id.bang)
    View bang;
    @Bind(R.id.img_doctor_picture_background)
    ImageView imgDoctorPictureBackground;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_depart_position)
    TextView tvDepartPosition;
    @Bind(R.id.tv_depart_name)
    TextView tvDepartName;
    @Bind(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @Bind(R.id.img_doctor_picture)
    CircleImageView imgDoctorPicture;
    @Bind(R.id.fl_label)
    FlowLayout flLabel;
    @Bind(R.id.doctor_resume)
    TextView doctorResume;
    @Bind(R.id.tv_good_describe)
    TextView tvGoodDescribe;
    @Bind(R.id.tv_attention)
    TextView tvAttention;
    @Bind(R.id.tv_consult)
    TextView tvConsult;
    @Bind(R.id.rv_service)
    RecyclerView rvService;
    @Bind(R.id.img_doctor_picture_background_add)
    ImageView imgDoctorPictureBackgroundAdd;
    @Bind(R.id.rl_no_service)
    RelativeLayout rlNoService;
    @Bind(R.id.img_doctor_exclusive)
    ImageView imgDoctorExclusive;
    @Bind(R.id.rv_depart_doctor)
    RecyclerView rvDepartDoctor;

    /**
     * The adapter and the list share one instance. Replies refill that list in place, and the
     * service click handler reads it by the clicked position.
     */
    private ExpertsDoctorInfoServiceAdapter expertsDoctorInfoServiceAdapter;
    private List<ExpertsDoctorInfoBean.ServiceEntity> expertsMyDoctorServiceList;
    /**
     * flowLayout的集合
     */
    private List<String> tagLists;
    /**
     * flowLayout的布局填充器
     */
    private LayoutInflater mInflater;
    /**
     * The doctor now shown. Tapping a department doctor replaces this value, so later follow,
     * consult and team requests act on the new doctor.
     */
    private String doctorId;

    /**
     * Holds the last non-null detail reply and stays null until one arrives. The click handlers,
     * consult and the dialogs read the doctor's fields from it.
     */
    private ExpertsDoctorInfoBean doctorInfoBean;

    private ExpertsAttentionDoctorDialog attentionDoctorDialog;
    private ExpertsAttentionDoctorTeamDialog doctorTeamDialog;
    /**
     * 医生主页的其他科室
     */
    private DoctorDepartAdapter doctorDepartAdapter;
    /**
     * Backing list of the department grid. doctorInfo clears and refills it on every detail reply.
     */
    List<ExpertsDoctorInfoBean.DepartmentDoctorBean> doctorDepartBeanList;

    /**
     * These stay null unless the Intent carries a non-empty value for them. After a successful
     * follow they are set to "", so a later reload no longer starts the scan follow flow.
     */
    private String mScan = null;
    private String mMac = null;

    private CouponAdapter couponAdapter;
    /**
     * Holds at most two coupons for the inline row. The dialog receives the full list.
     */
    List<ExpertsTicketBean> expertsTicketBeanList;
    /**
     * Stays null until a coupon reply with at least one coupon arrives. Until then, tapping the
     * coupon area does nothing.
     */
    private CouponDialog couponDialog;
    @Bind(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @Bind(R.id.ll_coupon)
    LinearLayout llCoupon;

    /**
     * Both are reset to 0 on each detail reply and then copied from the last order, if there is
     * one. payFlag 1 together with orderFlag 0 or 1 is treated as a consultation in progress: the
     * consult button shows, and service or coupon taps open the chat instead of the order form.
     */
    private int payFlag;
    private int orderFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_experts_doctor_info;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);
        // An alpha of 102 out of 255 draws the overlay's background at 40% opacity over the
        // blurred picture.
        imgDoctorPictureBackgroundAdd.getBackground().setAlpha(102);
        imgBack.setOnClickListener(this);

        // The inflater and tag list are kept for defaultFlowLabel. It rebuilds the labels from
        // tagLists after each detail reply.
        mInflater = LayoutInflater.from(this);
        tagLists = new ArrayList<>();

        //我的医生提供的服务
        expertsMyDoctorServiceList = new ArrayList<>();
        expertsDoctorInfoServiceAdapter = new ExpertsDoctorInfoServiceAdapter(this, R.layout.item_experts_doctor_info_service, expertsMyDoctorServiceList);
        rvService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvService.setAdapter(expertsDoctorInfoServiceAdapter);
        rvService.setNestedScrollingEnabled(false);

        //去聊天、关注
        tvConsult.setOnClickListener(this);
        tvAttention.setOnClickListener(this);
        imgDoctorPicture.setOnClickListener(this);
        llCoupon.setOnClickListener(this);

        //医生主页的其他科室
        doctorDepartBeanList = new ArrayList<>();
        doctorDepartAdapter = new DoctorDepartAdapter(this, R.layout.item_rv_doctor_depart, doctorDepartBeanList);
        // The department doctors are laid out in a vertical grid of 4 columns, so 9 doctors fill 3
        // rows.
        rvDepartDoctor.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rvDepartDoctor.setAdapter(doctorDepartAdapter);
        rvDepartDoctor.setNestedScrollingEnabled(false);

        //优惠卷
        expertsTicketBeanList = new ArrayList<>();
        couponAdapter = new CouponAdapter(this, R.layout.item_coupon_rv, expertsTicketBeanList);
        // Coupons run in a single horizontal row; at most two are put in it.
        rvCoupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCoupon.setAdapter(couponAdapter);
        rvCoupon.setNestedScrollingEnabled(false);
    }


    @Override
    public void initData() {
        // An empty extra is treated as absent, so mScan and mMac stay null rather than "".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("scan"))) {
            mScan = getIntent().getStringExtra("scan");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mac"))) {
            mMac = getIntent().getStringExtra("mac");
        }
        // The coupon and detail requests are sent only when a doctorId extra is present. Without
        // one, the page keeps its empty layout.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("doctorId"))) {
            //医生的id
            doctorId = getIntent().getStringExtra("doctorId");
            //获取优惠券
            handelDoctorTicket(doctorId);
            //获取我的医生信息
            handelDoctorInfo(doctorId);
        }

        //点击去服务
        expertsDoctorInfoServiceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A uId of 0 sends the user to LoginActivity, with a className extra, instead of
                // acting on the tap.
                if (Config.uId == 0) {
                    startActivity(new Intent(ExpertsDoctorInfoActivity.this, LoginActivity.class).putExtra("className", "ExpertsDoctorInfoName"));
                } else {
                    if (!TextUtils.isEmpty(doctorId)) {
                        // On the scan path the button text is forced to "+ 加关注" first.
                        // attentionDoctor reads that text when it builds the request, so the
                        // request then follows the doctor rather than unfollowing.
                        if (!TextUtils.isEmpty(mScan)) {
                            tvAttention.setText("+ 加关注");
                            attentionDoctorWay(doctorId, doctorInfoBean.getDoctorInfo().getIcon(), doctorInfoBean.getDoctorInfo().getName(),
                                    doctorInfoBean.getDoctorInfo().getPosition(), doctorInfoBean.getDoctorInfo().getHosptialNm(), doctorInfoBean.getDoctorInfo().getDepartNm(), mScan, mMac);
                        } else {
                            // An ongoing consultation (payFlag 1 with orderFlag 0 or 1) opens the
                            // chat. Any other state, for example payFlag 1 with orderFlag 2, or
                            // payFlag 0, opens the order form with serviceType "1" and the tapped
                            // service.
                            if (payFlag == 1) {
                                if (orderFlag == 0 || orderFlag == 1) {
                                    ToastUtil.showToast(ExpertsDoctorInfoActivity.this, "你已和该医生正在咨询中");
                                    consult();
                                } else {
                                    Intent intent = new Intent(ExpertsDoctorInfoActivity.this, ExpertsWriteUserInfoActivity.class);
                                    intent.putExtra("doctorInfo", doctorInfoBean.getDoctorInfo());
                                    intent.putExtra("serviceType", "1");
                                    intent.putExtra("serviceInfo", expertsMyDoctorServiceList.get(position));
                                    startActivity(intent);
                                    // When the screen was opened with a non-empty fromMessage
                                    // extra, it closes itself after starting the form.
                                    if (!TextUtils.isEmpty(getIntent().getStringExtra("fromMessage"))) {
                                        finish();
                                    }
                                }
                            } else {
                                Intent intent = new Intent(ExpertsDoctorInfoActivity.this, ExpertsWriteUserInfoActivity.class);
                                intent.putExtra("doctorInfo", doctorInfoBean.getDoctorInfo());
                                intent.putExtra("serviceType", "1");
                                intent.putExtra("serviceInfo", expertsMyDoctorServiceList.get(position));
                                startActivity(intent);
                                if (!TextUtils.isEmpty(getIntent().getStringExtra("fromMessage"))) {
                                    finish();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        doctorDepartAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The page is reloaded in place for the tapped doctor rather than opening a new
                // screen. Both the coupon and detail requests are sent again with the new id.
                if (!TextUtils.isEmpty(doctorDepartBeanList.get(position).getId())) {
                    doctorId = doctorDepartBeanList.get(position).getId();
                    //获取优惠券
                    handelDoctorTicket(doctorId);
                    //获取我的医生信息
                    handelDoctorInfo(doctorId);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Reloads the detail of the current doctor. Its flags, follow state and lists are recomputed
     * by doctorInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecoveryPlayEvent event) {
        if (!TextUtils.isEmpty(doctorId)) {
            handelDoctorInfo(doctorId);
        }
    }

    /**
     * Any screen can close this page by posting this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExpertsFinishDoctorInfoEvent event) {
        finish();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_attention:
                if (Config.uId == 0) {
                    startActivity(new Intent(ExpertsDoctorInfoActivity.this, LoginActivity.class).putExtra("className", "ExpertsDoctorInfoName"));
                } else {
                    if (!TextUtils.isEmpty(doctorId)) {
                        // With a scan value the follow goes through attentionDoctorWay. Without
                        // one, attentionDoctor toggles on the current button text, following at "+
                        // 加关注" and unfollowing at "已关注", with no name or ID card.
                        if (!TextUtils.isEmpty(mScan)) {
                            tvAttention.setText("+ 加关注");
                            attentionDoctorWay(doctorId, doctorInfoBean.getDoctorInfo().getIcon(), doctorInfoBean.getDoctorInfo().getName(),
                                    doctorInfoBean.getDoctorInfo().getPosition(), doctorInfoBean.getDoctorInfo().getHosptialNm(), doctorInfoBean.getDoctorInfo().getDepartNm(), mScan, mMac);
                        } else {
                            attentionDoctor(doctorId, null, null, null, null);
                        }
                    }
                }
                break;
            case R.id.tv_consult:
                if (Config.uId == 0) {
                    startActivity(new Intent(ExpertsDoctorInfoActivity.this, LoginActivity.class).putExtra("className", "ExpertsDoctorInfoName"));
                } else {
                    consult();
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_doctor_picture:
                // The picture opens the chat only when the consumer's isyh value is 2. Here
                // orderFlag is always sent as "1", and orderNo is added only when a last order
                // exists.
                if (Config.user != null && Config.user.getConsumer() != null) {
                    if (Config.user.getConsumer().getIsyh() == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("account", doctorInfoBean.getDoctorInfo().getId());
                        if (doctorInfoBean.getLastOrder() != null) {
                            intent.putExtra("orderNo", doctorInfoBean.getLastOrder().getOrderNo());
                        }
                        intent.putExtra("doctorName", doctorInfoBean.getDoctorInfo().getName());
                        intent.putExtra("doctorDepart", doctorInfoBean.getDoctorInfo().getDepartNm());
                        intent.putExtra("orderFlag", "1");
                        intent.putExtra("doctorIcon", doctorInfoBean.getDoctorInfo().getIcon());
                        intent.putExtra("doctorPosition", doctorInfoBean.getDoctorInfo().getPosition());
                        intent.putExtra("doctorHospital", doctorInfoBean.getDoctorInfo().getHosptialNm());
                        intent.setClass(this, IMActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_coupon:
                // Shows the dialog built from the latest non-empty coupon reply.
                if (couponDialog != null) {
                    couponDialog.show();
                }
                break;
        }
    }

    /**
     * 去聊天
     */
    public void consult() {
        Intent intent = new Intent();
        intent.putExtra("account", doctorInfoBean.getDoctorInfo().getId());
        intent.putExtra("orderNo", doctorInfoBean.getLastOrder().getOrderNo());
        intent.putExtra("doctorName", doctorInfoBean.getDoctorInfo().getName());
        intent.putExtra("doctorDepart", doctorInfoBean.getDoctorInfo().getDepartNm());
        intent.putExtra("orderFlag", "" + doctorInfoBean.getLastOrder().getOrderFlag());
        intent.putExtra("doctorIcon", doctorInfoBean.getDoctorInfo().getIcon());
        intent.putExtra("doctorPosition", doctorInfoBean.getDoctorInfo().getPosition());
        intent.putExtra("doctorHospital", doctorInfoBean.getDoctorInfo().getHosptialNm());
        intent.setClass(this, IMActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * 获取我的医生
     */
    public void handelDoctorInfo(String doctorId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("userId", "" + Config.uId);
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.getExpertsDoctorDetail()).upJson(js).tag(this).execute(new HttpCallBack<BaseBean<ExpertsDoctorInfoBean>>(this) {
            @Override
            public void onSuccess(BaseBean<ExpertsDoctorInfoBean> listBaseBean, Call call, Response response) {
                if (listBaseBean.getData() == null) {
                    LogUtils.e(">>>>>我的医生为空");
                } else {
                    doctorInfoBean = listBaseBean.getData();
                    doctorInfo(listBaseBean.getData());
                }
            }
        });
    }

    /**
     * Redraws every section from one detail reply. It also resets the order flags and starts the
     * scan follow flow when a scan value is set.
     */
    public void doctorInfo(ExpertsDoctorInfoBean homeMyDoctorBean) {
        if (homeMyDoctorBean.getDoctorInfo() != null) {
            if (!TextUtils.isEmpty(homeMyDoctorBean.getDoctorInfo().getIcon())) {
                // The icon is loaded twice. This bitmap load is blurred with radius 2f for the
                // header background, which is replaced only when blurring returns a bitmap. With
                // an empty icon, both images keep whatever they showed before.
                Glide.with(this).asBitmap().load(Util.obsAddMac(homeMyDoctorBean.getDoctorInfo().getIcon())).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap bitmap = UtilBlurBitmap.blurBitmap(ExpertsDoctorInfoActivity.this, resource, 2f);
                        if (bitmap != null) {
                            imgDoctorPictureBackground.setImageBitmap(bitmap);
                        }
                    }
                });

                RequestOptions requestOptions = new RequestOptions().circleCrop().placeholder(R.mipmap.ic_default_doctor_head).error(R.mipmap.ic_default_doctor_head);
                // The avatar is circle-cropped and falls back to the default head image while
                // loading or on error. Loading through the application context ties this request
                // to the application rather than to this activity.
                Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(homeMyDoctorBean.getDoctorInfo().getIcon())).apply(requestOptions).into(imgDoctorPicture);
            }
            tvTitle.setText(homeMyDoctorBean.getDoctorInfo().getName());
            tvDoctorName.setText(homeMyDoctorBean.getDoctorInfo().getName());
            tvDepartPosition.setText(homeMyDoctorBean.getDoctorInfo().getPosition());
            tvDepartName.setText(homeMyDoctorBean.getDoctorInfo().getDepartNm());
            tvHospitalName.setText(homeMyDoctorBean.getDoctorInfo().getHosptialNm());
            doctorResume.setText(homeMyDoctorBean.getDoctorInfo().getIndividual());
            tvGoodDescribe.setText(homeMyDoctorBean.getDoctorInfo().getRemark());
        }
        // The lists are cleared before they are refilled, so a reload or a switch of doctor never
        // appends to the old entries. The service adapter is notified only when there are entries;
        // an empty reply hides the list and shows rlNoService instead.
        expertsMyDoctorServiceList.clear();
        if (homeMyDoctorBean.getService() != null && homeMyDoctorBean.getService().size() > 0) {
            rvService.setVisibility(View.VISIBLE);
            rlNoService.setVisibility(View.GONE);
            expertsMyDoctorServiceList.addAll(homeMyDoctorBean.getService());
            expertsDoctorInfoServiceAdapter.notifyDataSetChanged();
        } else {
            rvService.setVisibility(View.GONE);
            rlNoService.setVisibility(View.VISIBLE);
        }

        doctorDepartBeanList.clear();
        if (homeMyDoctorBean.getDepartmentDoctor() != null && homeMyDoctorBean.getDepartmentDoctor().size() > 0) {
            doctorDepartBeanList.addAll(homeMyDoctorBean.getDepartmentDoctor());
        }
        // This notify sits outside the check, so a reply with no department doctors still empties
        // the grid.
        doctorDepartAdapter.notifyDataSetChanged();

        tagLists.clear();
        // getGoodDiseases must be non-null. Each entry contributes its disease name as one tag.
        for (int i = 0; i < homeMyDoctorBean.getGoodDiseases().size(); i++) {
            tagLists.add(homeMyDoctorBean.getGoodDiseases().get(i).getDiseaseName());
        }

        // The flags are reset and the consult button hidden before the last order is read. A
        // doctor with no last order therefore shows no consult button and sends service taps to
        // the form.
        payFlag = 0;
        orderFlag = 0;
        tvConsult.setVisibility(View.GONE);
        if (homeMyDoctorBean != null && homeMyDoctorBean.getLastOrder() != null) {
            payFlag = homeMyDoctorBean.getLastOrder().getPayFlag();
            orderFlag = homeMyDoctorBean.getLastOrder().getOrderFlag();
            // The consult button shows only while this doctor's consultation is in progress.
            if (payFlag == 1) {
                if (orderFlag == 0 || orderFlag == 1) {
                    tvConsult.setVisibility(View.VISIBLE);
                }
            }
        }

        defaultFlowLabel(tagLists);
        // followState 0 is shown as "已关注". A scan value overrides this: the text becomes "+ 加关注"
        // and the scan follow starts automatically, so a scanned doctor is followed through the
        // scan flow even if already followed.
        if (homeMyDoctorBean.getFollowState() == 0) {
            tvAttention.setText("已关注");
            if (!TextUtils.isEmpty(mScan)) {
                tvAttention.setText("+ 加关注");
                attentionDoctorWay(doctorId, doctorInfoBean.getDoctorInfo().getIcon(), doctorInfoBean.getDoctorInfo().getName(),
                        doctorInfoBean.getDoctorInfo().getPosition(), doctorInfoBean.getDoctorInfo().getHosptialNm(), doctorInfoBean.getDoctorInfo().getDepartNm(), mScan, mMac);
            }
        } else {
            tvAttention.setText("+ 加关注");
            if (!TextUtils.isEmpty(mScan)) {
                attentionDoctorWay(doctorId, doctorInfoBean.getDoctorInfo().getIcon(), doctorInfoBean.getDoctorInfo().getName(),
                        doctorInfoBean.getDoctorInfo().getPosition(), doctorInfoBean.getDoctorInfo().getHosptialNm(), doctorInfoBean.getDoctorInfo().getDepartNm(), mScan, mMac);
            }
        }
        // belong "1" shows the exclusive badge and hides the follow button, and "0" does the
        // opposite. Null or any other value leaves both views as they were.
        if (homeMyDoctorBean.getBelong() != null) {
            if (homeMyDoctorBean.getBelong().equals("1")) {
                imgDoctorExclusive.setVisibility(View.VISIBLE);
                tvAttention.setVisibility(View.GONE);
            } else if (homeMyDoctorBean.getBelong().equals("0")) {
                imgDoctorExclusive.setVisibility(View.GONE);
                tvAttention.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts {userId, doctorId} as JSON and fills the coupon row from the reply.
     */
    public void handelDoctorTicket(String doctorId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", "" + Config.uId);
        map.put("doctorId", doctorId);
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.getExpertsDoctorTicket()).upJson(js).tag(this).execute(new HttpCallBack<BaseBean<List<ExpertsTicketBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<ExpertsTicketBean>> beanBaseBean, Call call, Response response) {
                // Only result 1 changes the coupon area, and an empty list hides it; any other
                // reply leaves its visibility as it was.
                if (beanBaseBean.getResult() == 1) {
                    if (beanBaseBean.getData() != null && beanBaseBean.getData().size() > 0) {
                        llCoupon.setVisibility(View.VISIBLE);
                        expertsTicketBeanList.clear();
                        // With 5 coupons, for example, the row gets the first 2, while
                        // setCouponDialog receives all 5.
                        if (beanBaseBean.getData().size() > 2) {
                            expertsTicketBeanList.addAll(beanBaseBean.getData().subList(0, 2));
                        } else {
                            expertsTicketBeanList.addAll(beanBaseBean.getData());
                        }
                        couponAdapter.notifyDataSetChanged();
                        couponDialog = null;
                        setCouponDialog(beanBaseBean.getData());
                    } else {
                        llCoupon.setVisibility(View.GONE);
                        expertsTicketBeanList.clear();
                        couponAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void setCouponDialog(List<ExpertsTicketBean> data) {
        // A dialog is built only when none exists; a new coupon list drops the old dialog first.
        if (couponDialog == null) {
            // The dialog is an anonymous subclass whose item taps go to openCoupon with the tapped
            // serviceId.
            couponDialog = new CouponDialog(ExpertsDoctorInfoActivity.this, R.style.Theme_Light_Dialog, data) {
                @Override
                public void itemClick(String serviceId) {
                    openCoupon(serviceId);
                }
            };
        }
    }

    /**
     * 打开每个优惠玩法
     */
    public void openCoupon(String serviceId) {
        if (payFlag == 1) {
            if (orderFlag == 0 || orderFlag == 1) {
                ToastUtil.showToast(ExpertsDoctorInfoActivity.this, "你已和该医生正在咨询中");
                consult();
            } else {
                Intent intent = new Intent(ExpertsDoctorInfoActivity.this, ExpertsWriteUserInfoActivity.class);
                intent.putExtra("doctorInfo", doctorInfoBean.getDoctorInfo());
                intent.putExtra("serviceType", "2");
                intent.putExtra("serviceId", serviceId);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(ExpertsDoctorInfoActivity.this, ExpertsWriteUserInfoActivity.class);
            intent.putExtra("doctorInfo", doctorInfoBean.getDoctorInfo());
            intent.putExtra("serviceType", "2");
            intent.putExtra("serviceId", serviceId);
            startActivity(intent);
        }
    }

    /**
     * 关注医生
     */
    public void attentionDoctorWay(String doctorId, String pictureUrl, String doctorName, String doctorPosition, String hospitalName, String departName, String scan, String mac) {
        if (Config.uId != 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", "" + Config.uId);
            map.put("doctorId", doctorId);
            JSONObject js = new JSONObject(map);
            OkGo.post(UrlUtil.getExpertsAttentionDoctorWay()).upJson(js).tag(this).execute(new HttpCallBack<BaseBean<ExpertsAttentionDoctorWayBean>>(this) {
                @Override
                public void onSuccess(BaseBean<ExpertsAttentionDoctorWayBean> beanBaseBean, Call call, Response response) {
                    if (beanBaseBean.getResult() == 1) {
                        if (!TextUtils.isEmpty(beanBaseBean.getData().getName())) {
                            attentionDoctor(doctorId, scan, mac, beanBaseBean.getData().getName(), beanBaseBean.getData().getIdCard());
                        } else {
                            showDialog(pictureUrl, doctorName, doctorPosition, hospitalName, departName, scan, mac);
                        }
                    }
                }
            });
        }
    }

    /**
     * A new dialog is made on each call, with this activity as its listener. Its confirmation
     * arrives in onClickAttentionDoctor together with the scan and mac values it was given.
     */
    private void showDialog(String pictureUrl, String doctorName, String doctorPosition, String hospitalName, String departName, String scan, String mac) {
        attentionDoctorDialog = new ExpertsAttentionDoctorDialog(this, R.style.mydialog, this);
        attentionDoctorDialog.setExpertsDoctorInfo(pictureUrl, doctorName, doctorPosition, hospitalName, departName, scan, mac);
        attentionDoctorDialog.show();
    }

    @Override
    public void onClickAttentionDoctor(String userName, String idCardId, String scan, String mac) {
        attentionDoctor(doctorId, scan, mac, userName, idCardId);
    }

    /**
     * The userId parameter is sent under the "idCard" key; name and idCard are added only when
     * non-empty. The button text picks the type: "+ 加关注" sends "0" plus a followType of "npscan"
     * (scan and mac) or "scan" (scan only). "已关注" sends "1". Any other text sends no type.
     */
    public void attentionDoctor(String doctorId, String scan, String mac, String userName, String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", "" + Config.uId);
        map.put("doctorId", doctorId);
        if (!TextUtils.isEmpty(userName)) {
            map.put("name", userName);
        }
        if (!TextUtils.isEmpty(userId)) {
            map.put("idCard", userId);
        }
        if (tvAttention.getText().toString().trim().equals("+ 加关注")) {
            map.put("type", "0");
            if (!TextUtils.isEmpty(scan)) {
                if (!TextUtils.isEmpty(mac)) {
                    map.put("followType", "npscan");
                    map.put("mac", mac);
                } else {
                    map.put("followType", "scan");
                }
            }
        } else if (tvAttention.getText().toString().trim().equals("已关注")) {
            map.put("type", "1");
        }

        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.getExpertsAttentionDoctor()).upJson(js).tag(this).execute(new HttpCallBack<BaseBean<ExpertsAttentionDoctorBean>>(this) {
            @Override
            public void onSuccess(BaseBean<ExpertsAttentionDoctorBean> attentionDoctorBeanBaseBean, Call call, Response response) {
                // Both events are posted for every reply that reaches onSuccess, before the button
                // text is checked.
                EventBus.getDefault().post(new AttentionDoctorEvent());
                EventBus.getDefault().post(new RecoveryRefreshEvent());
                // The text is read again when the reply arrives. For a follow made with a scan
                // value, the team dialog and the friend request start before the text changes to
                // "已关注". Clearing mScan and mMac stops the next detail reload from starting the
                // scan follow again.
                if (tvAttention.getText().toString().trim().equals("+ 加关注")) {
                    if (!TextUtils.isEmpty(scan)) {
                        //显示群组和用于发起群聊的群组头像
                        handelDoctorTeam(doctorId);
                        //想成为朋友
                        handelAddFriend(doctorId);
                    }
                    tvAttention.setText("已关注");
                    mMac = "";
                    mScan = "";
                    ToastUtil.showToast(ExpertsDoctorInfoActivity.this, "关注成功");
                } else if (tvAttention.getText().toString().trim().equals("已关注")) {
                    tvAttention.setText("+ 加关注");
                    ToastUtil.showToast(ExpertsDoctorInfoActivity.this, "取消关注");
                }
            }
        });
    }

    /**
     * Posts {userId, doctorId}; a reply with team data opens the team dialog, and a reply without
     * it does nothing.
     */
    private void handelDoctorTeam(String doctorId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", "" + Config.uId);
        map.put("doctorId", doctorId);
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.getExpertsAttentionDoctorTeam()).upJson(js).tag(this).execute(new HttpCallBack<BaseBean<ExpertsAttentionDoctorTeamBean>>(this) {
            @Override
            public void onSuccess(BaseBean<ExpertsAttentionDoctorTeamBean> teamBean, Call call, Response response) {
                if (teamBean.getData() != null) {
                    handelDoctorTeamDialog(teamBean.getData());
                }
            }
        });
    }

    private void handelDoctorTeamDialog(ExpertsAttentionDoctorTeamBean data) {
        // The dialog combines the doctor's fields from doctorInfoBean with the team's id, name,
        // icon, order number and exist value from the reply.
        doctorTeamDialog = new ExpertsAttentionDoctorTeamDialog(ExpertsDoctorInfoActivity.this, R.style.mydialog, this);
        doctorTeamDialog.setDoctorTeamDialog(doctorInfoBean.getDoctorInfo().getIcon(), doctorInfoBean.getDoctorInfo().getName(),
                doctorInfoBean.getDoctorInfo().getPosition(), doctorInfoBean.getDoctorInfo().getHosptialNm(), doctorInfoBean.getDoctorInfo().getDepartNm(),
                data.getTid(), data.getTname(), data.getIcon(), data.getOrderNo(), data.getExist());
        doctorTeamDialog.show();
    }

    @Override
    public void onClickEnterIMDepartTeam(String teamId, String orderNo) {
        Intent intent = new Intent();
        intent.putExtra("account", teamId);
        intent.putExtra("orderNo", orderNo);
        intent.setClass(this, IMTeamActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void handelAddFriend(String doctorId) {
        // 申请添加好友
        VerifyType verifyType = VerifyType.DIRECT_ADD; // 直接添加，无需验证
        // The request message is the consumer's name, or its account when the name is empty.
        // Config.user and its consumer must be non-null.
        String msg = TextUtils.isEmpty(Config.user.getConsumer().getName()) ? Config.user.getConsumer().getAccount() : Config.user.getConsumer().getName();
        // The request is sent to the instant messaging service with the doctor's id as the
        // account. Its callbacks are empty, so success and failure both leave the screen
        // unchanged.
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(doctorId, verifyType,
                msg)).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    /**
     * 初始化标签,动态设置item
     */
    public void defaultFlowLabel(List<String> tagBeanList) {
        flLabel.removeAllViews();
        for (int i = 0; i < tagBeanList.size(); i++) {
            LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.item_doctor_label, flLabel, false);
            TextView tv_label = view.findViewById(R.id.tv_name);
            // An alpha of 76 out of 255 draws each label's background at about 30% opacity.
            tv_label.getBackground().setAlpha(76);
            tv_label.setText(tagBeanList.get(i));
            flLabel.addView(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Util.setStatusBar(this, this, bang, false);
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in onCreate, so no event is delivered to this
        // activity after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
