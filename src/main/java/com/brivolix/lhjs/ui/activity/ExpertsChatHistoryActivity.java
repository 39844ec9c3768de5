/*
 * Shows a paged list of past messages from one consultation, along with the doctor's name,
 * hospital and position taken from the intent extras. Pull-to-refresh and load-more both call
 * getChatList, which posts the page number and order number. Depending on misRefresh, the response
 * either replaces the list the adapter shows or is appended to it. Tapping a message opens a video
 * or an article screen, or plays an audio clip with an animated icon that mAnimView tracks. A
 * separate request in handelDoctorState decides whether the consult button leads to the doctor's
 * info screen.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.AttachmentDataBean;
import com.brivolix.lhjs.model.entity.ExpertsChatHistoryBean;
import com.brivolix.lhjs.model.entity.ExpertsScanDoctorCodeBean;
import com.brivolix.lhjs.ui.adapter.ExpertsChatHistoryAdapter;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.MediaManager;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ExpertsChatHistoryActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_experts_chat_history)
    RecyclerView rvExpertsChatHistory;
    @Bind(R.id.bang)
    View bang;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * The page to request next. It is reset to 1 on refresh and incremented on load-more, and
     * onError steps it back if a load-more request fails.
     */
    private int mPageNum = 1;
    /**
     * True when the pending request is a refresh, which replaces the list, and false for a
     * load-more, which appends. getChatList's callbacks read it.
     */
    private boolean misRefresh = true;
    /**
     * Holds only the most recent page. It is cleared and refilled on each non-empty response and
     * then appended to the full list.
     */
    private List<ExpertsChatHistoryBean> expertsChatHistoryBeanList;
    /**
     * Every loaded message in display order. The adapter is built on this list, so it must be
     * changed in place rather than reassigned.
     */
    private List<ExpertsChatHistoryBean> expertsChatHistoryBeanAllList;
    private ExpertsChatHistoryAdapter expertsChatHistoryAdapter;
    @Bind(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.tv_consult)
    TextView tvConsult;
    //音频
    private View mAnimView;
    /**
     * Becomes "yes" only when handelDoctorState's response says the doctor still accepts
     * consultations. The consult button checks this value.
     */
    private String mDoctorState = "no";

    @Override
    public int getLayoutId() {
        return R.layout.activity_experts_chat_history;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);

        ivBack.setOnClickListener(this);
        tvTitle.setText(getIntent().getStringExtra("EXTRA_NAME"));
        tvHospitalName.setText(getIntent().getStringExtra("EXTRA_DOCTOR_HOSPITAL"));

        tvPosition.setText(getIntent().getStringExtra("EXTRA_DOCTOR_POSITION"));


        // Starts a refresh, which goes through onRefresh to getChatList. The results arrive later
        // in an OkGo callback, by which time the lists and adapter created below exist.
        srlRefresh.autoRefresh();
        srlRefresh.setOnLoadmoreListener(this);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.autoRefresh();

        tvConsult.setOnClickListener(this);

        expertsChatHistoryBeanList = new ArrayList<>();
        expertsChatHistoryBeanAllList = new ArrayList<>();

        // Config.user and its consumer must be non-null when this screen opens.
        expertsChatHistoryAdapter = new ExpertsChatHistoryAdapter(this,R.layout.item_rv_experts_chat_history,expertsChatHistoryBeanAllList,getIntent().getStringExtra("EXTRA_ICON"),Config.user.getConsumer().getPhoto());
        rvExpertsChatHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        rvExpertsChatHistory.setAdapter(expertsChatHistoryAdapter);




        // Each tap branches on the message type string. VIDEO opens the player with the message
        // data, CUSTOM parses the data as a JSON attachment, and AUDIO plays the clip. Any other
        // type does nothing.
        expertsChatHistoryAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                //处理点击事件
                if (expertsChatHistoryBeanAllList.get(position).getType().equals("VIDEO")) {

                    Intent video = new Intent(ExpertsChatHistoryActivity.this, VideoActivity.class);
                    video.putExtra("video", expertsChatHistoryBeanAllList.get(position).getData());
                    startActivity(video);
                } else if (expertsChatHistoryBeanAllList.get(position).getType().equals("CUSTOM")) {

                    // For CUSTOM messages the data field is JSON text. The attachment's own type
                    // picks the target: "1" is an article, "2" a video, "4" the health readings
                    // screen and "5" a drug detail page. Any other code is ignored.
                    String atta = expertsChatHistoryBeanAllList.get(position).getData();
                    Gson gson = new Gson();
                    AttachmentDataBean attachmentDataBean = gson.fromJson(atta, AttachmentDataBean.class);
                    if (attachmentDataBean.getType().equals("1")) {
                        //文章
                        Intent i = new Intent(ExpertsChatHistoryActivity.this, HomeH5ArticleActivity.class);
                        i.putExtra("id", attachmentDataBean.getData().getId());
                        i.putExtra("url", attachmentDataBean.getData().getUrl());
                        i.putExtra("title", attachmentDataBean.getData().getTitle());
                        // The article label maps to the type extra. "文章" becomes "医生文章", the other
                        // two labels pass through unchanged, and an unknown label leaves the extra
                        // unset.
                        if (attachmentDataBean.getData().getArticleType().equals("文章")) {
                            i.putExtra("type", "医生文章");
                        } else if (attachmentDataBean.getData().getArticleType().equals("语音")) {
                            i.putExtra("type", "语音");
                        } else if (attachmentDataBean.getData().getArticleType().equals("视频")) {
                            i.putExtra("type", "视频");
                        }

                        startActivity(i);
                    } else if (attachmentDataBean.getType().equals("2")) {
                        //视频
                        Intent video = new Intent(ExpertsChatHistoryActivity.this, VideoActivity.class);
                        video.putExtra("video", attachmentDataBean.getData().getVideo());
                        startActivity(video);
                    } else if (attachmentDataBean.getType().equals("4")) {
                        //血压血糖体温
                        Intent intent = new Intent(ExpertsChatHistoryActivity.this, HealthSugarActivity.class);
                        startActivity(intent);

                    } else if (attachmentDataBean.getType().equals("5")) {
                        //药品详情
                        Intent d = new Intent(ExpertsChatHistoryActivity.this, HomeH5ArticleActivity.class);
                        d.putExtra("id", attachmentDataBean.getData().getId() + "");
                        d.putExtra("url", attachmentDataBean.getData().getUrl());
                        d.putExtra("title", attachmentDataBean.getData().getName());
                        d.putExtra("type", "药品详情");
                        startActivity(d);
                    }

                } else if (expertsChatHistoryBeanAllList.get(position).getType().equals("AUDIO")) {

                    // Messages whose sender equals the current user's id use the right-side icon,
                    // and all others use the left-side one. The two branches are otherwise the
                    // same.
                    if (expertsChatHistoryBeanAllList.get(position).getFroms().equals(Config.uId + "")) {
                        // Returns the previously animating icon to its static frame, choosing the
                        // left or right frame by its view id, so two icons never animate together.
                        if (mAnimView != null) {
                            mAnimView.setBackgroundResource(mAnimView.getId() == R.id.id_recorder_anim_left ? R.drawable.nim_audio_animation_list_left_3 : R.drawable.nim_audio_animation_list_right_3);
                            mAnimView = null;
                        }
                        mAnimView = view.findViewById(R.id.id_recorder_anim_right);
                        mAnimView.setBackgroundResource(R.drawable.nim_audio_animation_list_right);
                        // The background becomes the animation list only after
                        // setBackgroundResource, so the cast and start() must follow that call.
                        AnimationDrawable animation = (AnimationDrawable) mAnimView.getBackground();
                        animation.start();
                        // When playback finishes, whichever icon mAnimView points to at that
                        // moment is set to the static right-side frame.
                        MediaManager.playSound(expertsChatHistoryBeanAllList.get(position).getData(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mAnimView.setBackgroundResource(R.drawable.nim_audio_animation_list_right_3);
                            }
                        });
                    } else {
                        if (mAnimView != null) {
                            mAnimView.setBackgroundResource(mAnimView.getId() == R.id.id_recorder_anim_right ? R.drawable.nim_audio_animation_list_right_3 : R.drawable.nim_audio_animation_list_left_3);
                            mAnimView = null;
                        }
                        //播放动画
                        mAnimView = view.findViewById(R.id.id_recorder_anim_left);
                        mAnimView.setBackgroundResource(R.drawable.nim_audio_animation_list_left);
                        AnimationDrawable animation = (AnimationDrawable) mAnimView.getBackground();
                        animation.start();
                        MediaManager.playSound(expertsChatHistoryBeanAllList.get(position).getData(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mAnimView.setBackgroundResource(R.drawable.nim_audio_animation_list_left_3);
                            }
                        });
                    }


                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


    }

    @Override
    public void initData() {

        // Only the consult-eligibility check runs here. The chat list loads through the refresh
        // started in initView.
        handelDoctorState(getIntent().getStringExtra("EXTRA_ACCOUNT"));
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            // Does nothing unless handelDoctorState has set mDoctorState to "yes". Before that
            // response arrives, or if the doctor has stopped service, the tap is ignored.
            case R.id.tv_consult:
                if (mDoctorState.equals("yes")){
                    Intent intent = new Intent(ExpertsChatHistoryActivity.this, ExpertsDoctorInfoActivity.class);
                    intent.putExtra("doctorId", getIntent().getStringExtra("EXTRA_ACCOUNT"));
                    startActivity(intent);
                }

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields. setStatusBar on the next line reads bang, so it must come after
        // this call.
        ButterKnife.bind(this);
        Util.setStatusBar(this, this, bang, false);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh restarts at page 1 and sets misRefresh, so the response replaces the whole
        // list.
        mPageNum = 1;
        misRefresh = true;
        getChatList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advances the page before requesting. For example, after pages 1 and 2 load, a failed
        // request for page 3 makes onError step mPageNum back to 2, so the next load-more retries
        // page 3.
        ++mPageNum;
        misRefresh = false;
        getChatList();
    }


    /**
     * 获取聊天记录
     */
    public void getChatList() {
        // The body is JSON with pageNum, a fixed pageSize of 10 and the order number from the
        // intent. The request is tagged with this activity.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", mPageNum + "");
        map.put("pageSize", "10");
        map.put("orderNo", getIntent().getStringExtra("EXTRA_ORDER_NO"));
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.getExpertsChatHistroy())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<ExpertsChatHistoryBean>>>(this) {

                    @Override
                    public void onSuccess(BaseBean<List<ExpertsChatHistoryBean>> listBaseBean, Call call, Response response) {
                        // Both finish calls are made whichever action was pending. srlRefresh is
                        // checked because unbind sets it to null.
                        if (srlRefresh != null) {
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }
                        // A null or empty page only logs and leaves the list untouched. A refresh
                        // that returns nothing keeps the old items, and a load-more past the end
                        // keeps mPageNum advanced.
                        if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {

                            // Example: with 10 items showing and a 10-item page returned, a
                            // refresh clears the list and ends with the new 10, while a load-more
                            // grows it to 20.
                            if (misRefresh) {
                                expertsChatHistoryBeanAllList.clear();
                            }

                            expertsChatHistoryBeanList.clear();
                            expertsChatHistoryBeanList.addAll(listBaseBean.getData());

                            expertsChatHistoryBeanAllList.addAll(expertsChatHistoryBeanList);

                            // Redraws every row, because the list may have been cleared and
                            // refilled rather than only appended to.
                            expertsChatHistoryAdapter.notifyDataSetChanged();

                        } else {

                            LogUtils.e(">>>>>我的医生为空");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (srlRefresh != null) {
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }
                        // Only load-more rolls the page back. A failed refresh leaves mPageNum at
                        // 1.
                        if (!misRefresh) {
                            --mPageNum;
                        }
                    }
                });
    }


    /**
     * 查询是否允许再咨询
     *
     * @param doctorId 医生id
     */
    public void handelDoctorState(String doctorId) {
        // Sends the doctor id and the current user id. The state in the response sets the consult
        // button text and mDoctorState.
        HashMap<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("userId", Config.uId + "");
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.getExpertsScanDoctorCode())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<ExpertsScanDoctorCodeBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<ExpertsScanDoctorCodeBean> listBaseBean, Call call, Response response) {
                        // Null data means no such doctor. mDoctorState stays "no" and the button
                        // text is unchanged.
                        if (listBaseBean.getData() == null) {
                            LogUtils.e(">>>>>该医生不存在");
                        } else {
                            // Any state other than "yes" shows the stopped-service text and leaves
                            // mDoctorState at "no".
                            if (listBaseBean.getData().getState().equals("yes")) {
                                mDoctorState = "yes";
                                tvConsult.setText("继续咨询");


                            } else {
                                tvConsult.setText("该医生已停止服务");

                            }

                        }
                    }
                });
    }

}
