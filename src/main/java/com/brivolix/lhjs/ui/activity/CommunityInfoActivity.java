/*
 * Shows one community post with its paged comments and lets a logged-in user comment, reply and
 * toggle a saved mark. initData reads postId from the launching intent, reports a view and loads
 * the post. A successful load fills the header and calls autoRefresh on the refresh layout, which
 * runs onRefresh and fetches comment page one. Load-more and refresh share pageNum, isRefresh and
 * the two comment lists. Replies go through a bottom dialog whose send button is routed back to
 * onViewClick, and every comment, reply, send and save action first opens LoginActivity when
 * Config.uId is 0.
 */
package com.brivolix.lhjs.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.CommunityInfo;
import com.brivolix.lhjs.model.entity.CommunityPostCommentBean;
import com.brivolix.lhjs.model.entity.CommunityPostPictureBean;
import com.brivolix.lhjs.model.event.CommunityInfoRefreshEvent;
import com.brivolix.lhjs.model.event.RecoveryRefreshEvent;
import com.brivolix.lhjs.ui.adapter.CommunityDepartListPictureAdapter;
import com.brivolix.lhjs.ui.adapter.CommunityPostCommentAdapter;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The activity is its own refresh, load-more and comment-reply listener, so those callbacks all
 * read and write the same fields below.
 */
public class CommunityInfoActivity extends BaseActivity implements OnRefreshListener,
        OnLoadmoreListener, CommunityPostCommentAdapter.onClickCommentOtherListener {

    @Bind(R.id.rv_comment)
    RecyclerView rvComment;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.img_picture)
    ImageView imgPicture;
    @Bind(R.id.rv_picture)
    RecyclerView rvPicture;
    /**
     * Built once in initView over postCommentBeanAllList, with this activity passed as its reply
     * listener.
     */
    private CommunityPostCommentAdapter communityPostCommentAdapter;
    @Bind(R.id.tv_reviewNo)
    TextView tvReviewNo;
    @Bind(R.id.tv_seeNo)
    TextView tvSeeNo;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.ll_collection)
    LinearLayout llCollection;
    /**
     * Page to request next; it is set to 1 by a refresh, raised before each load-more and lowered
     * back when that load fails.
     */
    private int pageNum = 1;
    /**
     * Holds only the latest page returned; it is cleared and refilled on each successful response
     * before being appended to postCommentBeanAllList.
     */
    private List<CommunityPostCommentBean> postCommentBeanList;
    /**
     * All comments shown so far across pages; it is the list given to the adapter and the one
     * onItemClick indexes by position.
     */
    private List<CommunityPostCommentBean> postCommentBeanAllList;
    /**
     * Recreated by each showDialog call; handelSendComment dismisses whichever dialog is current.
     */
    private Dialog dialog;
    /**
     * Points at the input of the most recent dialog; the tv_send click reads its text.
     */
    private EditText etComment;
    private TextView tvSendComment;
    private CommunityDepartListPictureAdapter pictureAdapter;
    private List<CommunityPostPictureBean> postPictureBeanList;
    /**
     * True for a page-one reload, false for load-more; it decides whether success clears
     * postCommentBeanAllList and whether failure rolls pageNum back.
     */
    private boolean isRefresh;
    private String postId;
    private int toUserId; //回复人
    @Bind(R.id.tv_title_post)
    TextView tvTitlePost;
    @Bind(R.id.img_collection)
    ImageView imgCollection;
    /**
     * Null until handelCommunityInfo succeeds; tv_comment does nothing while it is null because
     * the post author's id comes from it.
     */
    private CommunityInfo communityInfo;
    /**
     * 1 when the current user has saved the post, any other value when not; set from the server
     * response and flipped by the add and cancel callbacks.
     */
    private int isCollection;
    /**
     * Id of the comment being replied to, or 0 for a comment on the post itself; it is sent as pid
     * with the comment.
     */
    private int pid;
    @Bind(R.id.ll_post_head)
    LinearLayout llPostHead;


    @Override
    public int getLayoutId() {
        return R.layout.activity_communityinfo;
    }

    public void initView() {
        setDefaultStyle("");
        postCommentBeanList = new ArrayList<>();
        postCommentBeanAllList = new ArrayList<>();
        communityPostCommentAdapter = new CommunityPostCommentAdapter(this, R.layout.item_rv_community_comment, postCommentBeanAllList, this);
        rvComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvComment.setAdapter(communityPostCommentAdapter);
        rvComment.setNestedScrollingEnabled(false);
        srlRefresh.setOnLoadmoreListener(this);
        srlRefresh.setOnRefreshListener(this);
        tvComment.setOnClickListener(this);
        llShare.setOnClickListener(this);
        llCollection.setOnClickListener(this);
    }

    /**
     * Attaches the item click handler. When the intent carries a non-empty postId, it counts a
     * view and loads the post; with no postId nothing is fetched and postId stays null.
     */
    public void initData() {
        communityPostCommentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (Config.uId == 0) {
                    startActivity(new Intent(CommunityInfoActivity.this, LoginActivity.class).putExtra("className", "CommunityInfoName"));
                } else {
                    // A reply to a comment targets that comment's author and uses its comment id
                    // as pid.
                    toUserId = postCommentBeanAllList.get(position).getFromUserId();
                    pid = postCommentBeanAllList.get(position).getCommentId();
                    showDialog("回复" + postCommentBeanAllList.get(position).getFromUserName());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        if (!TextUtils.isEmpty(getIntent().getStringExtra("postId"))) {
            postId = getIntent().getStringExtra("postId");
            handelAddSeeTimes(postId);
            handelCommunityInfo(postId);
        }

    }

    /**
     * Reloads the post, and through autoRefresh its first comment page, whenever a
     * CommunityInfoRefreshEvent is posted; it runs on the main thread because the load ends in
     * view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunityInfoRefreshEvent pushEvent) {
        handelCommunityInfo(postId);
    }


    /**
     * Reports one view of the topic; userId and shareType are sent as empty strings and the
     * success callback does nothing.
     */
    public void handelAddSeeTimes(String topicId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("topicId", "" + topicId);
        map.put("userId", "");
        map.put("shareType", "");

        JSONObject js = new JSONObject(map);

        OkGo.<BaseBean<Void>>post(UrlUtil.getViewShare()).upJson(js)
                .execute(new HttpCallBack<BaseBean<Void>>(CommunityInfoActivity.this) {
                    @Override
                    public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                    }
                });
    }

    /**
     * Saves the topic for the current user with a JSON POST. Only on success does it switch to the
     * filled icon and set isCollection to 1, so a failed request keeps the old state for the next
     * click.
     */
    public void handelAddCollection(String topicId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("topicId", "" + topicId);
        map.put("userId", "" + Config.uId);

        JSONObject js = new JSONObject(map);

        OkGo.<BaseBean<Void>>post(UrlUtil.getAddCollection()).upJson(js).tag(this)
                .execute(new HttpCallBack<BaseBean<Void>>(CommunityInfoActivity.this, true) {
                    @Override
                    public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                        ToastUtil.showToast(CommunityInfoActivity.this, "收藏成功");
                        imgCollection.setBackground(getResources().getDrawable(R.mipmap.collection_icon_1));
                        isCollection = 1;
                    }
                });
    }


    /**
     * Removes the saved mark with a GET that carries the same two values as query parameters; on
     * success the icon and isCollection return to the unsaved state.
     */
    public void handelCancelCollection(String topicId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("topicId", "" + topicId);
        map.put("userId", "" + Config.uId);

        OkGo.<BaseBean<Void>>get(UrlUtil.getCancelCollection()).params(map).tag(this)
                .execute(new HttpCallBack<BaseBean<Void>>(CommunityInfoActivity.this, true) {
                    @Override
                    public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                        ToastUtil.showToast(CommunityInfoActivity.this, "已取消收藏");
                        imgCollection.setBackground(getResources().getDrawable(R.mipmap.collection_icon));
                        isCollection = 0;
                    }
                });
    }

    /**
     * Fetches the post and fills the header. loginUserId is sent only when a user is logged in
     * (uId not 0), and isCollected in the response sets the initial saved icon. A null data field
     * leaves the screen untouched and loads no comments, because autoRefresh is only reached
     * inside that check.
     */
    public void handelCommunityInfo(String postId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("postId", postId);
        if (Config.uId != 0) {
            map.put("loginUserId", Config.uId + "");
        }
        OkGo.<BaseBean<CommunityInfo>>get(UrlUtil.getCommunityInfo()).params(map).tag(this)
                .execute(new HttpCallBack<BaseBean<CommunityInfo>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<CommunityInfo> communityInfoBaseBean, Call call, Response response) {
                        if (communityInfoBaseBean.getData() != null) {
                            // Stored so that tv_comment can address the post's author later.
                            communityInfo = communityInfoBaseBean.getData();
                            llPostHead.setVisibility(View.VISIBLE);
                            tvTitlePost.setText(communityInfoBaseBean.getData().getTitle());

                            RequestOptions requestOptions = new RequestOptions().circleCrop();
                            // nextInt(3) yields 0, 1 or 2, and each value picks one of three
                            // default heads used both while loading and on error, so every branch
                            // sets a placeholder.
                            int play = new Random().nextInt(3);
                            if (play == 0){
                                requestOptions.placeholder(R.mipmap.ic_default_user_head_1).error(R.mipmap.ic_default_user_head_1);
                            } else if (play == 1){
                                requestOptions.placeholder(R.mipmap.ic_default_user_head_2).error(R.mipmap.ic_default_user_head_2);
                            } else if (play == 2){
                                requestOptions.placeholder(R.mipmap.ic_default_user_head_3).error(R.mipmap.ic_default_user_head_3);
                            }

                            // Loads through the application context rather than the activity, and
                            // the photo path goes through Util.obsAddMac first, as the single
                            // attachment image below does.
                            Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(communityInfoBaseBean.getData().getUserPhoto()))
                                    .apply(requestOptions).into(ivHead);
                            tvName.setText(communityInfoBaseBean.getData().getUserName());
                            // An empty city name leaves tvAddress showing whatever it already
                            // held.
                            if (!TextUtils.isEmpty(communityInfoBaseBean.getData().getCityName())) {
                                tvAddress.setText(communityInfoBaseBean.getData().getCityName());
                            }

                            try {
                                // Content is decoded as URL-encoded text, matching how
                                // handelSendComment encodes it, and URLDecoder rejects a percent
                                // sign not followed by two hex digits. The regex first turns each
                                // such stray % into %25. Example: "50% off%20now" becomes "50%25
                                // off%20now", which decodes to "50% off now".
                                String sub = communityInfoBaseBean.getData().getContent().replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                                tvContent.setText(URLDecoder.decode(sub, "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                            // createTime is first formatted to a full date-time string, then
                            // formatDisplayTime reparses it with the same pattern to produce the
                            // shown text.
                            String date = DateUtil.longToStr(communityInfoBaseBean.getData().getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                            tvTime.setText(DateUtil.formatDisplayTime(date, "yyyy-MM-dd HH:mm:ss"));

                            tvSeeNo.setText("" + communityInfoBaseBean.getData().getViewNo());
                            tvReviewNo.setText("" + communityInfoBaseBean.getData().getCommentNo());
                            isCollection = communityInfoBaseBean.getData().getIsCollected();

                            if (isCollection == 1) {
                                imgCollection.setBackground(getResources().getDrawable(R.mipmap.collection_icon_1));
                            } else {
                                imgCollection.setBackground(getResources().getDrawable(R.mipmap.collection_icon));
                            }

                            // Attachment is a comma-separated list of image paths, and split drops
                            // trailing empty pieces. So "a.jpg," yields one entry and uses the
                            // single large image, while "a.jpg,b.jpg" yields two and uses the
                            // three-column grid.
                            if (!TextUtils.isEmpty(communityInfoBaseBean.getData().getAttachment())) {
                                List<String> stringList = new ArrayList<String>();
                                String[] strings = communityInfoBaseBean.getData().getAttachment().split(",");
                                for (int i = 0; i < strings.length; i++) {
                                    stringList.add(strings[i].toString());
                                }
                                if (stringList.size() == 1) {
                                    imgPicture.setVisibility(View.VISIBLE);
                                    Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(stringList.get(0))).into(imgPicture);
                                } else {
                                    rvPicture.setVisibility(View.VISIBLE);
                                    postPictureBeanList = new ArrayList<>();
                                    for (int i = 0; i < stringList.size(); i++) {
                                        CommunityPostPictureBean communityPostPictureBean = new CommunityPostPictureBean(stringList.get(i));
                                        postPictureBeanList.add(communityPostPictureBean);
                                    }
                                    // A new adapter and list are built on each successful load, so
                                    // a reload replaces the grid rather than adding to it.
                                    pictureAdapter = new CommunityDepartListPictureAdapter(CommunityInfoActivity.this,
                                            R.layout.item_rv_community_depart_list_picture, postPictureBeanList);
                                    rvPicture.setLayoutManager(new GridLayoutManager(CommunityInfoActivity.this, 3, GridLayoutManager.VERTICAL, false));
                                    rvPicture.setAdapter(pictureAdapter);
                                    pictureAdapter.notifyDataSetChanged();
                                    rvPicture.setNestedScrollingEnabled(false);
                                }

                            }
                            // Triggers onRefresh, which resets pageNum to 1 and loads the
                            // comments, so comments are only fetched after the post itself has
                            // loaded.
                            srlRefresh.autoRefresh();
                        }
                    }
                });
    }

    /**
     * Requests one page of 10 comments for the topic at the current pageNum, as a JSON POST.
     */
    public void handelPostComment(String topicId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("topicId", "" + topicId);
        map.put("pageSize", "10");
        map.put("pageNum", pageNum + "");

        JSONObject js = new JSONObject(map);

        OkGo.<BaseBean<List<CommunityPostCommentBean>>>post(UrlUtil.getPostCommentList()).upJson(js).tag(this)
                .execute(new HttpCallBack<BaseBean<List<CommunityPostCommentBean>>>(CommunityInfoActivity.this, true) {
                    @Override
                    public void onSuccess(BaseBean<List<CommunityPostCommentBean>> bean, Call call, Response response) {
                        // Both finish calls run whichever gesture started the request, so the
                        // indicator stops in either case.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                        // With no data the server message is shown and the current list is kept,
                        // even on a refresh.
                        if (bean.getData() == null) {
                            ToastUtil.showToast(CommunityInfoActivity.this, bean.getMsg());
                        } else {
                            // A refresh clears the accumulated list before adding page one. A
                            // load-more appends after what is shown, so page 2's ten items become
                            // positions 10 to 19.
                            if (isRefresh) {
                                postCommentBeanAllList.clear();
                            }
                            postCommentBeanList.clear();
                            postCommentBeanList.addAll(bean.getData());
                            postCommentBeanAllList.addAll(postCommentBeanList);
                            communityPostCommentAdapter.notifyDataSetChanged();
                        }
                    }

                    // On failure a load-more undoes its pageNum++ so the next attempt asks for the
                    // same page: pageNum 2 fails, falls back to 1, and the next load-more requests
                    // 2 again.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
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

    /**
     * Handles the clicks of tv_comment, ll_collection and the dialog's tv_send by view id; each
     * first sends a logged-out user (uId 0) to LoginActivity.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comment:
                if (Config.uId == 0) {
                    startActivity(new Intent(CommunityInfoActivity.this, LoginActivity.class).putExtra("className", "CommunityInfoName"));
                } else {
                    if (communityInfo == null) {
                        break;
                    }
                    // A top-level comment goes to the post author with pid 0 and no hint.
                    toUserId = communityInfo.getUserId();
                    pid = 0;
                    showDialog("");
                }
                break;
            case R.id.ll_collection:
                if (Config.uId == 0) {
                    startActivity(new Intent(CommunityInfoActivity.this, LoginActivity.class).putExtra("className", "CommunityInfoName"));
                } else {
                    // Toggles from the last known state; the flag only changes when the server
                    // call succeeds.
                    if (isCollection == 1) {
                        handelCancelCollection(postId);
                    } else {
                        handelAddCollection(postId);
                    }
                }
                break;
            case R.id.tv_send:
                if (Config.uId == 0) {
                    startActivity(new Intent(CommunityInfoActivity.this, LoginActivity.class).putExtra("className", "CommunityInfoName"));
                } else {
                    // Uses toUserId and pid as last set by whichever action opened the dialog.
                    handelSendComment(Config.uId + "", toUserId + "", etComment.getText().toString(), postId, pid);
                }

                break;
        }
    }

    /**
     * Advances the page before requesting it; onError moves it back if the request fails.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        pageNum++;
        isRefresh = false;
        handelPostComment(postId);
    }

    /**
     * Starts again from page 1 and marks the request so that its success replaces the list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        isRefresh = true;
        handelPostComment(postId);
    }

    /**
     * Listener callback handed to the comment adapter in initView; it records the reply target and
     * comment id the same way onItemClick does.
     */
    @Override
    public void onClickCommentOther(int pid, int toUserId, String name) {
        if (Config.uId == 0) {
            startActivity(new Intent(CommunityInfoActivity.this, LoginActivity.class).putExtra("className", "CommunityInfoName"));
        } else {
            this.toUserId = toUserId;
            this.pid = pid;
            showDialog("回复" + name);
        }
    }

    /**
     * Builds a fresh comment dialog anchored to the bottom on each call and rebinds etComment and
     * the send button, so onViewClick reads the current input. A non-empty content, such as the
     * reply name, becomes the hint.
     */
    private void showDialog(String content) {
        // 创建Dialog并设置样式主题
        dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_comment, null);
        etComment = dialogView.findViewById(R.id.edit_comment);
        if (!TextUtils.isEmpty(content)) {
            etComment.setHint(content);
        }
        tvSendComment = dialogView.findViewById(R.id.tv_send);
        tvSendComment.setOnClickListener(this);
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        // Zero decor padding plus MATCH_PARENT width lets the dialog span the full screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(dialogView);
        dialog.show();
        showSoft(etComment);
    }

    /**
     * Asks for the soft keyboard 200 ms later on the Timer's own thread, after dialog.show() has
     * returned.
     */
    private void showSoft(final EditText editText) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 200);
    }

    /**
     * Sends a comment or reply when the text is non-empty, otherwise only shows a warning toast.
     * Content is URL-encoded as UTF-8, the form the post load decodes. On success the dialog
     * closes, the comments reload from page 1 and a RecoveryRefreshEvent is posted for other
     * subscribers.
     */
    public void handelSendComment(String fromUserId, String toUserId, String etComment, String topicId, int pid) {
        if (TextUtils.isEmpty(etComment)) {
            ToastUtil.showWarningToast(CommunityInfoActivity.this, "请输入评论内容");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("topicId", "" + topicId);
            try {
                map.put("content", URLEncoder.encode(etComment, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            map.put("fromUserId", fromUserId);
            map.put("pid", pid + "");
            map.put("toUserId", "" + toUserId);

            JSONObject js = new JSONObject(map);

            OkGo.<BaseBean<Void>>post(UrlUtil.getSendComment()).upJson(js).tag(this)
                    .execute(new HttpCallBack<BaseBean<Void>>(CommunityInfoActivity.this, true) {
                        @Override
                        public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                            dialog.dismiss();
                            srlRefresh.autoRefresh();
                            EventBus.getDefault().post(new RecoveryRefreshEvent());
                        }
                    });
        }

    }

    /**
     * Binds the annotated views before registering for events; onDestroy unregisters so the event
     * bus stops holding this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
