/*
 * Shows one blood-sugar record in detail and lets the user forward it to a doctor. initData reads
 * noteId from the launching intent and posts a detail request; its reply fills the value, level,
 * target, record time and a linked article, and a RefreshSugarValueEvent on the EventBus repeats
 * that request. Tapping ask-doctor chains two requests, personal doctors first and doctor teams
 * second, merges both into one list of HealthDoctorImBean entries and opens SugarDoctorDialog, or
 * ExpertsActivity when the list is empty. When the dialog reports a choice through onClickCommit,
 * the activity sends a custom blood-sugar message with the NIM SDK and opens the matching chat
 * screen. The detail reply is kept in sugarDetailBean and reused for that message, so sending
 * depends on a successful detail request.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.netease.nim.uikit.business.session.link.BloodSugarAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthDoctorImBean;
import com.brivolix.lhjs.model.entity.HealthDoctorP2PBean;
import com.brivolix.lhjs.model.entity.HealthDoctorTeamBean;
import com.brivolix.lhjs.model.entity.HealthSugarDetailBean;
import com.brivolix.lhjs.model.event.RefreshSugarValueEvent;
import com.brivolix.lhjs.ui.dialog.SugarDoctorDialog;
import com.brivolix.lhjs.ui.wight.OvalImageView;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HealthSugarDetailsActivity extends BaseActivity implements SugarDoctorDialog.onClickCommitListener {
    @Bind(R.id.tv_sugar_level)
    TextView tvSugarLevel;
    @Bind(R.id.tv_sugar_value)
    TextView tvSugarValue;
    @Bind(R.id.tv_sugar_target)
    TextView tvSugarTarget;
    @Bind(R.id.tv_sugar_target_change)
    TextView tvSugarTargetChange;
    @Bind(R.id.tv_record_sugar_day)
    TextView tvRecordSugarDay;
    @Bind(R.id.tv_record_sugar_hour)
    TextView tvRecordSugarHour;
    @Bind(R.id.tv_record_sugar_point)
    TextView tvRecordSugarPoint;
    @Bind(R.id.img_picture)
    OvalImageView imgPicture;
    @Bind(R.id.img_picture_top)
    ImageView imgPictureTop;
    @Bind(R.id.tv_more_knowledge)
    TextView tvMoreKnowledge;
    @Bind(R.id.tv_ask_doctor)
    TextView tvAskDoctor;
    @Bind(R.id.tv_sugar_change)
    TextView tvSugarChange;

    private SugarDoctorDialog sugarDoctorDialog;
    /**
     * Article from the detail reply. It is null until the first successful detail request, and the
     * picture clicks are ignored while it is null.
     */
    private HealthSugarDetailBean.ResourceEntity resourceEntity;
    /**
     * Disease name and page URL from the detail reply, passed on by the more-knowledge click. Both
     * are null before the reply arrives.
     */
    private String mMoreTitle;
    private String mMoreUrl;
    /**
     * Entries shown in the doctor dialog, with P2P entries first and Team entries after them. It
     * is cleared, together with the two lists below, on every ask-doctor tap.
     */
    private List<HealthDoctorImBean> healthDoctorImBeanList;
    /**
     * Personal doctors returned by the first ask-doctor request. onClickCommit also searches this
     * list to find the chosen doctor.
     */
    private List<HealthDoctorP2PBean> healthDoctorP2PBeanList;
    /**
     * Teams returned by the second ask-doctor request. onClickCommit searches this list when the
     * chosen entry is a team.
     */
    private List<HealthDoctorTeamBean> healthDoctorTeamBeanList;
    /**
     * Doctor or team last matched in onClickCommit. The value is kept from one call to the next.
     */
    private HealthDoctorP2PBean doctorP2PBean;
    private HealthDoctorTeamBean doctorTeamBean;
    /**
     * Whole detail reply. onClickCommit returns without sending while it is null.
     */
    private HealthSugarDetailBean sugarDetailBean;
    /**
     * Note id from the launching intent. It stays null when the intent has none; otherwise it is
     * sent with the detail request and passed to the setting and record screens.
     */
    private String mNoteId;
    /**
     * Raised by every ask-doctor request chain. Callbacks of an older chain see a different value
     * and are ignored.
     */
    private int mAskDoctorSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks the views up in the activity's content, so it runs after
        // super.onCreate. EventBus registration is paired with the unregister call in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_sugar_details;
    }

    @Override
    public void initView() {
        setDefaultStyle("血糖反馈");
        tvSugarTargetChange.setOnClickListener(this);
        tvAskDoctor.setOnClickListener(this);
        tvSugarChange.setOnClickListener(this);
        tvMoreKnowledge.setOnClickListener(this);
        imgPictureTop.setOnClickListener(this);
        imgPicture.setOnClickListener(this);

        healthDoctorImBeanList = new ArrayList<>();
        healthDoctorP2PBeanList = new ArrayList<>();
        healthDoctorTeamBeanList = new ArrayList<>();
    }

    @Override
    public void initData() {
        // Without a non-empty noteId extra nothing is requested. The screen then keeps its layout
        // defaults, and onClickCommit refuses to send.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("noteId"))) {

            mNoteId = getIntent().getStringExtra("noteId");

            handelSugarDetail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshSugarValueEvent sugarValueEvent) {
        handelSugarDetail();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_picture:
            case R.id.img_picture_top:
                // the article is only known once the detail request has returned
                if (resourceEntity == null) {
                    break;
                }
                Intent intent_picture = new Intent(HealthSugarDetailsActivity.this, HomeH5ArticleActivity.class);
                intent_picture.putExtra("id", "" + resourceEntity.getId());
                intent_picture.putExtra("url", resourceEntity.getH5Url());
                intent_picture.putExtra("type", resourceEntity.getType());
                intent_picture.putExtra("title", resourceEntity.getTitle());
                startActivity(intent_picture);
                break;
            case R.id.tv_sugar_target_change:
                // The setting screen receives the same noteId that this screen loaded.
                Intent intent = new Intent(this, HealthSugarSettingActivity.class);
                intent.putExtra("noteId", mNoteId);
                startActivity(intent);
                break;
            case R.id.tv_more_knowledge:
                // mMoreUrl and mMoreTitle are null until the detail reply arrives, so an early tap
                // passes null extras.
                Intent intent_knowledge = new Intent(HealthSugarDetailsActivity.this, HomeH5ArticleActivity.class);
                intent_knowledge.putExtra("url", mMoreUrl);
                intent_knowledge.putExtra("type", "标签");
                intent_knowledge.putExtra("title", mMoreTitle);
                startActivity(intent_knowledge);
                break;
            case R.id.tv_ask_doctor:
                // The lists are emptied before a new chain starts, so a second tap does not append
                // to entries from the first. The sequence check in the chain drops late callbacks
                // of the older chain.
                healthDoctorImBeanList.clear();
                healthDoctorP2PBeanList.clear();
                healthDoctorTeamBeanList.clear();

                handelAskDoctorList();
                break;
            case R.id.tv_sugar_change:
                // The value text is set as the number, two spaces and the unit. For example, "6.1
                // mmol/L" splits into ["6.1", "", "mmol/L"], so index 0 gives "6.1".
                String[] sugarValue = tvSugarValue.getText().toString().split(" ");
                Intent intent_sugar = new Intent(this, HealthAddSugarRecordActivity.class);
                intent_sugar.putExtra("noteId", mNoteId);
                intent_sugar.putExtra("sugarTime", tvRecordSugarDay.getText().toString());
                intent_sugar.putExtra("sugarValue", sugarValue[0]);
                intent_sugar.putExtra("sugarPoint", tvRecordSugarPoint.getText().toString());
                // sugarItemId is forwarded from this activity's own intent, and may be null.
                intent_sugar.putExtra("sugarItemId", getIntent().getStringExtra("sugarItemId"));
                startActivity(intent_sugar);

                break;
        }
    }

    private void handelSugarDetail() {
        // Posts noteId, plus id when the sugarItemId extra is non-empty, as a JSON body. The reply
        // overwrites every displayed field, so repeated calls simply refresh the screen.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("sugarItemId"))) {
            map.put("id", getIntent().getStringExtra("sugarItemId"));
        }
        map.put("noteId", mNoteId);
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.handelSugarDetailDate())
                .upJson(js)
                .tag(HealthSugarDetailsActivity.class)
                .execute(new HttpCallBack<BaseBean<HealthSugarDetailBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<HealthSugarDetailBean> baseBean, Call call, Response response) {
                        // Stored first, so that onClickCommit builds its message from the same
                        // reply the screen shows.
                        sugarDetailBean = baseBean.getData();
                        // The value text must start with the number followed by a space, because
                        // the tv_sugar_change click splits on " " and keeps only the first token.
                        tvSugarValue.setText(baseBean.getData().getBlood().getValueTwo() + "  mmol/L");
                        tvSugarTarget.setText(baseBean.getData().getTarget());
                        mMoreTitle = baseBean.getData().getDisease();
                        mMoreUrl = baseBean.getData().getDiseaseUrl();
                        // bloodType "normal", "height" and "low" pick a blue, red or yellow
                        // background with a matching label. Any other value leaves the level view
                        // as it was.
                        if (baseBean.getData().getBloodType().equals("normal")) {
                            tvSugarLevel.setBackground(getResources().getDrawable(R.drawable.background_gradient_blue_20));
                            tvSugarLevel.setText("血糖正常");
                        } else if (baseBean.getData().getBloodType().equals("height")) {
                            tvSugarLevel.setBackground(getResources().getDrawable(R.drawable.background_gradient_red_20));
                            tvSugarLevel.setText("血糖偏高 ⬆");
                        } else if (baseBean.getData().getBloodType().equals("low")) {
                            tvSugarLevel.setBackground(getResources().getDrawable(R.drawable.background_gradient_yellow_1_20));
                            tvSugarLevel.setText("血糖偏低 ⬇");
                        }
                        tvMoreKnowledge.setText("更多“" + baseBean.getData().getResource().getDiseaseKeyWords() + "”相关知识");
                        baseBean.getData().getBlood().getAutoTime().split(" ");
                        tvRecordSugarDay.setText(baseBean.getData().getBlood().getCreateTime());
                        tvRecordSugarHour.setText(baseBean.getData().getBlood().getAutoTime());
                        tvRecordSugarPoint.setText(baseBean.getData().getTimePoint());
                        imgPicture.setRids(30, 30, 30, 30);
                        Glide.with(HealthSugarDetailsActivity.this).load(Util.obsAddMac(baseBean.getData().getResource().getIcon())).into(imgPicture);
                        // An alpha of 25 out of 255 makes the background of the top picture about
                        // 10% opaque.
                        imgPictureTop.getBackground().setAlpha(25);
                        // Assigned last, so picture clicks stay ignored until the rest of the
                        // reply has been applied.
                        resourceEntity = baseBean.getData().getResource();
                    }
                });
    }

    /**
     * First step of the ask-doctor chain. It takes a new sequence number, fetches the user's
     * personal doctors, and then calls handelAskDoctorTeamList whether this request succeeds or
     * fails.
     */
    private void handelAskDoctorList() {
        // Pre-increment gives each tap its own number. If the first tap uses 1 and the second uses
        // 2, the first chain's callbacks see mAskDoctorSeq == 2 and return.
        final int seq = ++mAskDoctorSeq;
        HashMap<String, String> map = new HashMap<>();
        // userId goes into the body only when the text of Config.uId isn't "0". Otherwise an empty
        // JSON object is posted.
        if (!("" + Config.uId).equals("0")) {
            map.put("userId", "" + Config.uId);
        }
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.handelAskDoctorListDate())
                .upJson(js)
                .tag(HealthSugarDetailsActivity.class)
                .execute(new HttpCallBack<BaseBean<List<HealthDoctorP2PBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<HealthDoctorP2PBean>> baseBean, Call call, Response response) {
                        if (seq != mAskDoctorSeq) {
                            return;
                        }
                        // A null data field counts as no personal doctors.
                        if (baseBean.getData() != null) {
                            healthDoctorP2PBeanList.addAll(baseBean.getData());
                        }
                        handelAskDoctorTeamList();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base error handling runs before the check, so it runs for a stale
                        // chain too.
                        super.onError(call, response, e);
                        if (seq != mAskDoctorSeq) {
                            return;
                        }

                        handelAskDoctorTeamList();
                    }
                });
    }

    private void handelAskDoctorTeamList() {
        // Reads the current number without raising it, so both requests of one chain share it. A
        // newer tap in the meantime makes this chain's team reply be dropped.
        final int seq = mAskDoctorSeq;
        HashMap<String, String> map = new HashMap<>();
        if (!("" + Config.uId).equals("0")) {
            map.put("userId", "" + Config.uId);
        }
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.handelAskDoctorTeamListDate())
                .upJson(js)
                .tag(HealthSugarDetailsActivity.class)
                .execute(new HttpCallBack<BaseBean<List<HealthDoctorTeamBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<HealthDoctorTeamBean>> baseBean, Call call, Response response) {
                        if (seq != mAskDoctorSeq) {
                            return;
                        }
                        // P2P entries are added only here, after the team reply, so they always
                        // come before the team entries in the dialog.
                        addP2PDoctors();
                        if (baseBean.getData() != null) {
                            healthDoctorTeamBeanList.addAll(baseBean.getData());
                        }
                        if (healthDoctorTeamBeanList != null) {
                            for (int i = 0; i < healthDoctorTeamBeanList.size(); i++) {
                                // Team entries fill only the type, team id and name, plus a fixed
                                // label in the sixth slot, where P2P entries put the hospital
                                // name.
                                HealthDoctorImBean imBean = new HealthDoctorImBean("Team",
                                        healthDoctorTeamBeanList.get(i).getTeamId(),
                                        healthDoctorTeamBeanList.get(i).getTeamNm(),
                                        "", "", "群聊", "");
                                healthDoctorImBeanList.add(imBean);
                            }
                        }
                        handelShowSugarDoctorDialog();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (seq != mAskDoctorSeq) {
                            return;
                        }
                        addP2PDoctors();
                        // On error the dialog still opens with the P2P entries alone.
                        // If there are none, the experts list opens instead.
                        handelShowSugarDoctorDialog();
                    }
                });
    }

    /**
     * Adds the personal (P2P) doctors to the dialog list.
     */
    private void addP2PDoctors() {
        // Each entry is tagged "P2P", the same tag onClickCommit checks as type. Team entries use
        // "Team".
        if (healthDoctorP2PBeanList != null) {
            for (int i = 0; i < healthDoctorP2PBeanList.size(); i++) {
                HealthDoctorImBean imBean = new HealthDoctorImBean("P2P",
                        healthDoctorP2PBeanList.get(i).getId(),
                        healthDoctorP2PBeanList.get(i).getName(),
                        healthDoctorP2PBeanList.get(i).getPosition(),
                        healthDoctorP2PBeanList.get(i).getDepartNm(),
                        healthDoctorP2PBeanList.get(i).getHosptialNm(),
                        healthDoctorP2PBeanList.get(i).getIcon());
                healthDoctorImBeanList.add(imBean);
            }
        }
    }

    private void handelShowSugarDoctorDialog() {
        // A non-empty list opens the dialog with this activity as its commit listener. An empty
        // list opens ExpertsActivity instead: if both requests fail, no entries are added and the
        // user lands there.
        if (healthDoctorImBeanList != null) {
            if (healthDoctorImBeanList.size() > 0) {
                // A new dialog is built for each chain, and the field keeps only the latest one.
                sugarDoctorDialog = new SugarDoctorDialog(HealthSugarDetailsActivity.this, R.style.mydialog, healthDoctorImBeanList, this);
                sugarDoctorDialog.show();
            } else {
                Intent intent = new Intent(HealthSugarDetailsActivity.this, ExpertsActivity.class);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(HealthSugarDetailsActivity.this, ExpertsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onClickCommit(String type, String doctorId) {
        if (TextUtils.isEmpty(mNoteId) || sugarDetailBean == null) {
            return;
        }
        if (type.equals("P2P")) {
            for (HealthDoctorP2PBean healthDoctorP2PBean : healthDoctorP2PBeanList) {
                if (healthDoctorP2PBean.getId().equals("" + doctorId)) {
                    doctorP2PBean = healthDoctorP2PBean;
                }
            }
            if (doctorP2PBean != null) {
                SessionTypeEnum sessionType = SessionTypeEnum.P2P;

                BloodSugarAttachment bloodSugarAttachment = new BloodSugarAttachment();
                // mNoteId must be a decimal integer string here; otherwise Integer.parseInt throws
                // NumberFormatException.
                bloodSugarAttachment.setNoteId(Integer.parseInt(mNoteId));
                bloodSugarAttachment.setBloodType(sugarDetailBean.getBloodType());
                bloodSugarAttachment.setType(2);
                bloodSugarAttachment.setUserId(Config.uId);
                bloodSugarAttachment.setBloodValue(sugarDetailBean.getBlood().getValueTwo());
                bloodSugarAttachment.setTime(sugarDetailBean.getBlood().getCreateTime());
                bloodSugarAttachment.setTimePoint(sugarDetailBean.getTimePoint());
                bloodSugarAttachment.setTarget(sugarDetailBean.getTarget());
                // The message is addressed to the doctor's id with a P2P session. The chat opened
                // below uses the same id as its account.
                IMMessage message = MessageBuilder.createCustomMessage(doctorP2PBean.getId(), sessionType, bloodSugarAttachment);
                NIMClient.getService(MsgService.class).sendMessage(message, false);


                Intent intent_1 = new Intent();
                intent_1.putExtra("account", doctorP2PBean.getId());
                intent_1.putExtra("orderNo", doctorP2PBean.getOrderNo());
                intent_1.putExtra("doctorName", doctorP2PBean.getName());
                intent_1.putExtra("doctorDepart", doctorP2PBean.getDepartNm());
                intent_1.putExtra("orderFlag", "" + doctorP2PBean.getOrderFlag());
                intent_1.putExtra("doctorIcon", doctorP2PBean.getIcon());
                intent_1.putExtra("doctorPosition", doctorP2PBean.getPosition());
                intent_1.putExtra("doctorHospital", doctorP2PBean.getHosptialNm());
                intent_1.setClass(HealthSugarDetailsActivity.this, IMActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an IMActivity already on the back stack and
                // removes the screens above it, instead of stacking a second chat.
                intent_1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent_1);
            }
        } else if (type.equals("Team")) {
            for (HealthDoctorTeamBean healthDoctorTeamBean : healthDoctorTeamBeanList) {
                if (healthDoctorTeamBean.getTeamId().equals(doctorId)) {
                    doctorTeamBean = healthDoctorTeamBean;
                }
            }
            if (doctorTeamBean != null) {
                SessionTypeEnum sessionType = SessionTypeEnum.Team;

                BloodSugarAttachment bloodSugarAttachment = new BloodSugarAttachment();
                bloodSugarAttachment.setNoteId(Integer.parseInt(mNoteId));
                bloodSugarAttachment.setBloodType(sugarDetailBean.getBloodType());
                bloodSugarAttachment.setType(2);
                bloodSugarAttachment.setUserId(Config.uId);
                bloodSugarAttachment.setBloodValue(sugarDetailBean.getBlood().getValueTwo());
                bloodSugarAttachment.setTime(sugarDetailBean.getBlood().getCreateTime());
                bloodSugarAttachment.setTimePoint(sugarDetailBean.getTimePoint());
                bloodSugarAttachment.setTarget(sugarDetailBean.getTarget());
                // For a team, the team id is the session target, and IMTeamActivity opens on that
                // same id.
                IMMessage message = MessageBuilder.createCustomMessage(doctorTeamBean.getTeamId(), sessionType, bloodSugarAttachment);
                NIMClient.getService(MsgService.class).sendMessage(message, false);


                Intent intent_1 = new Intent();
                intent_1.putExtra("account", doctorTeamBean.getTeamId());
                intent_1.putExtra("orderNo", doctorTeamBean.getOrderNo());
                intent_1.setClass(HealthSugarDetailsActivity.this, IMTeamActivity.class);
                intent_1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent_1);
            }
        }
    }


    @Override
    public void onAskOtherDoctor() {
        Intent intent = new Intent(HealthSugarDetailsActivity.this, ExpertsActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, EventBus would keep a reference to
        // the destroyed activity and still deliver refresh events to it.
        EventBus.getDefault().unregister(this);
    }
}
