/*
 * Screen for writing a community post with a title, body text, a target board and up to nine
 * cropped pictures. The board id and name come from the launching intent or a later
 * ChangeDepartEvent. Pictures live in one list shared with the grid adapter, where an entry with
 * path "0" is the add tile kept at the end. On publish, a user who is not logged in is sent to
 * login; otherwise the text fields and picture files go up in one post. After success, the follow
 * state fetched earlier decides whether the chosen board is followed first, before the user's post
 * list opens and this screen closes.
 */
package com.brivolix.lhjs.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.ImageBean;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.CommunityDepartTypeBean;
import com.brivolix.lhjs.model.event.ChangeDepartEvent;
import com.brivolix.lhjs.model.event.CommunityPushEvent;
import com.brivolix.lhjs.model.event.CommunitySendRefreshEvent;
import com.brivolix.lhjs.model.event.RecoveryRefreshEvent;
import com.brivolix.lhjs.ui.adapter.CommunitySendImageAdapter;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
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
 * Registers itself as the image adapter's delete listener, so the adapter reports a removed entry
 * through onDeletePicture.
 */
public class CommunitySendActivity extends BaseActivity implements CommunitySendImageAdapter.onDeletePictureListen {

    @Bind(R.id.edit_title)
    EditText editTitle;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.tv_depart_name)
    TextView tvDepartName;
    @Bind(R.id.rl_change_depart)
    RelativeLayout rlChangeDepart;
    @Bind(R.id.rv_picture)
    RecyclerView rvPicture;

    /**
     * Sent as topicType. It stays null unless the intent or a ChangeDepartEvent supplies one, and
     * while it is empty the board picker does not open.
     */
    private String departId;
    private String departName;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged before it shows on screen.
     */
    private List<ImageBean> imageBeanList;
    private CommunitySendImageAdapter imageAdapter;
    /**
     * Request code passed with the camera permission request in requestPermission.
     */
    private final int CAMERA_REQUEST_CODE = 1;//相机的请求码
    /**
     * Set only by the board-type reply in handelCommunityDepartType; until that reply arrives, a
     * successful post takes the not-following path.
     */
    private boolean isAttentionDepart = false;//是否关注过板块

    @Override
    public int getLayoutId() {
        return R.layout.activity_sendcommunity;
    }

    @Override
    public void initView() {
        setDefaultStyle("发帖");
        // Publishing needs a logged-in user: uId 0 means no login, so the login screen opens with
        // a className extra instead of posting.
        setRightTextAndClickListener("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Config.uId == 0){
                    //未登录
                    startActivity(new Intent(CommunitySendActivity.this,LoginActivity.class)
                            .putExtra("className","CommunitySendName"));
                }else {
                    sendCommunity();
                }
            }
        });
        rlChangeDepart.setOnClickListener(this);
        // Both intent extras are optional; a missing or empty name leaves the label as the layout
        // set it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("departName"))) {
            departName = getIntent().getStringExtra("departName");
            tvDepartName.setText("您的内容将发布在：" + departName);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("departId"))) {
            departId = getIntent().getStringExtra("departId");
        }
        imageBeanList = new ArrayList<>();
        // The activity is passed twice, once as context and once as the delete listener.
        imageAdapter = new CommunitySendImageAdapter(this, R.layout.item_rv_sendimg, imageBeanList,this);
        // Three pictures per row.
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        rvPicture.setAdapter(imageAdapter);

        //添加加号图片
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.add_picture_icon);
            // Path "0" marks the add tile, and every other path is a real file path. The click
            // handler, the send code and the pick result all test for this value.
            ImageBean imageBean = new ImageBean("0", bmp);
            imageBeanList.add(imageBean);
            imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
       // Fetches follow state up front so it is known by the time the user publishes.
       handelCommunityDepartType();

//加号的点击事件
        imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Only the add tile opens the picker; taps on real pictures do nothing here.
                if (imageBeanList.get(position).getPath().equals("0")) {
                    upPhoto();

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    /**
     * Request code that onActivityResult checks to recognise a finished pick.
     */
    private static final int PICK_IMAGE_REQUEST = 14;

    private void upPhoto() {
        // Single-image pick, cropped to a 720 by 720 output; the chosen file path comes back in
        // onActivityResult as the file_path extra.
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.set_select_image;
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;
        PickImageHelper.pickImage(CommunitySendActivity.this, PICK_IMAGE_REQUEST, option);


    }

    /**
     * 拍照前请求权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermission() {
        // If camera permission is already granted, the picker opens at once. Otherwise permission
        // is requested, preceded by a confirm dialog when the system says a rationale should be
        // shown.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

                new AlertDialog.Builder(this)
                        .setMessage("申请相机权限")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(CommunitySendActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
                            }
                        })
                        .show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            }
        } else {
            upPhoto();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeDepartEvent departEvent) {
        //部门名称
        departName = departEvent.getName();
        // Replaces id and name together so the label and the post target stay in step.
        departId = departEvent.getId();
        tvDepartName.setText("您的内容将发布在：" + departName);
    }


    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_change_depart:
                // Without a current board id the picker is not opened; when there is one, it is
                // passed along in the intent.
                if(!TextUtils.isEmpty(departId)){
                    Intent intent = new Intent(this, CommunityAllDepartActivity.class);
                    intent.putExtra("departId",departId);
                    startActivity(intent);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunitySendRefreshEvent refreshEvent) {
        //刷新界面
        if(Config.uId !=0 ){
            // Re-fetches follow state when a refresh arrives, for example after login; with uId 0
            // nothing is requested.
            handelCommunityDepartType();
        }
    }

    //获取部门类型，设置isAttentionDepart
    public void handelCommunityDepartType() {
        HashMap<String, String> map = new HashMap<>();
        // Skipped entirely for uId 0, which leaves isAttentionDepart as it was.
        if(Config.uId !=0 ){
            map.put("userId", "" + Config.uId);
            JSONObject js = new JSONObject(map);
            OkGo.<BaseBean<List<CommunityDepartTypeBean>>>post(UrlUtil.getCommunityDepartType())
                    .tag(this)
                    .upJson(js)
                    .execute(new HttpCallBack<BaseBean<List<CommunityDepartTypeBean>>>(this, false) {
                        @Override
                        public void onSuccess(BaseBean<List<CommunityDepartTypeBean>> listBaseBean, Call call, Response response) {
                            if(listBaseBean.getData() != null){
                                // More than one board in the reply counts as following, and one or
                                // zero entries counts as not following. A null data list leaves
                                // the flag unchanged. For example, 2 entries gives true and 1
                                // gives false.
                                if(listBaseBean.getData().size()>1){
                                    //说明关注过板块
                                    isAttentionDepart = true;
                                }else {
                                    isAttentionDepart = false;
                                }
                            }
                        }
                    });
        }

    }


    public void sendCommunity() {
        // Emptiness is checked on the untrimmed text, so a title of only spaces passes and is then
        // sent trimmed to an empty string.
        if (TextUtils.isEmpty(editTitle.getText().toString())) {
            ToastUtil.showWarningToast(this, "请输入标题");
        } else if (TextUtils.isEmpty(editContent.getText().toString())) {
            ToastUtil.showWarningToast(this, "请输入内容");
        } else {
            HttpParams params = new HttpParams();
            params.put("title", editTitle.getText().toString().trim(), new boolean[0]);
            try {
                // Only the body is URL-encoded as UTF-8. If encoding throws, content is left out
                // of the params and the post still goes out.
                params.put("content", URLEncoder.encode(editContent.getText().toString().trim(), "UTF-8"), new boolean[0]);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // departId and departName are sent as they are and may be null when no board was
            // supplied.
            params.put("topicType", departId, new boolean[0]);
            params.put("departNm", departName, new boolean[0]);
            params.put("postType", "new", new boolean[0]);//new大帖子
            params.put("userId", "" + Config.uId, new boolean[0]);
            // Drops the add tile from a copy of the list the adapter shows, so that only picked
            // file paths become upload files.
            List<ImageBean> sendList = new ArrayList<>(imageBeanList);
            for (int i = 0; i < sendList.size(); i++) {
                if (sendList.get(i).getPath().equals("0")) {
                    sendList.remove(i);
                }
            }

            // With no picked pictures, no files part is added and only the text fields are posted.
            if (sendList.size() > 0) {
                List<File> fileList = new ArrayList<>();
                // Each remaining entry's path becomes a File, in the order the grid shows them.
                for (int i = 0; i < sendList.size(); i++) {
                    fileList.add(new File(sendList.get(i).getPath()));
                }
                params.putFileParams("files", fileList);
            }

            OkGo.<BaseBean<Void>>post(UrlUtil.getSendCommunity())
                    .params(params)
                    .tag(this)
                    .execute(new HttpCallBack<BaseBean<Void>>(this, true, "发布中...") {
                        @Override
                        public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                            ToastUtil.showToast(CommunitySendActivity.this, "发表成功");
                            // RecoveryRefreshEvent goes out on every success, before the branch
                            // that decides whether to follow the board.
                            EventBus.getDefault().post(new RecoveryRefreshEvent());

                            // Already following: announce the new post, open the user's post list
                            // and close this screen.
                            if (isAttentionDepart) {
                                //关注过板块
                                EventBus.getDefault().post(new CommunityPushEvent());
                                Intent intent = new Intent(CommunitySendActivity.this, CommunityMyPostActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                // Board id "133" skips the follow request and takes the same path
                                // as an already-followed board.
                                if("133".equals(departId)){
                                    EventBus.getDefault().post(new CommunityPushEvent());
                                    Intent intent = new Intent(CommunitySendActivity.this, CommunityMyPostActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else {
                                    //没关注过板块  关注一下改版块
                                    handelChangeDepart(departId);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Follows the given board for the current user, then announces the post, opens the post list
     * and closes, as the followed path does. This screen is closed only from onSuccess.
     */
    public void handelChangeDepart(String departId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("departId", "" + departId);
        map.put("userId", "" + Config.uId);
        JSONObject js = new JSONObject(map);
        // Unlike the other two requests, this one is not tagged with the activity.
        OkGo.<BaseBean<Void>>post(UrlUtil.getCommunityAttentionDepart())
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<Void>>(this) {
                    @Override
                    public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                        EventBus.getDefault().post(new CommunityPushEvent());
                        Intent intent = new Intent(CommunitySendActivity.this, CommunityMyPostActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PICK_IMAGE_REQUEST) {
            String imgPath = data.getStringExtra("file_path");
            if (!TextUtils.isEmpty(imgPath)) {
                // The whole picked file is decoded to serve as the grid bitmap.
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                ImageBean bean = new ImageBean(imgPath, bitmap);
                imageBeanList.add(bean);
                //集合中的数据大于9,不再添加图片，集合中不存在数据的时候添加东西
                for (int i = 0; i < imageBeanList.size(); i++) {
                    if (imageBeanList.get(i).getPath().equals("0")) {
                        imageBeanList.remove(i);
                    }
                }
                if (imageBeanList.size() < 9) {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.add_picture_icon);
                    ImageBean imageBean = new ImageBean("0", bmp);
                    imageBeanList.add(imageBean);
                }

                imageAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showWarningToast(CommunitySendActivity.this, "请重新选择图片");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder.
        ButterKnife.bind(this);
        // Registration lets the @Subscribe methods receive board changes and refresh events;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDeletePicture(ImageBean imageBean) {
        LogUtils.e(">>>>>删除照片" + imageBean.getPath());
        // Drops the entry the adapter reported before the add tile is moved.
        imageBeanList.remove(imageBean);
        //移除加号后重新添加到末尾
        for (int i = 0; i < imageBeanList.size(); i++) {
            if (imageBeanList.get(i).getPath().equals("0")) {
                imageBeanList.remove(i);
            }
        }

        // The add tile is always re-added here, since a deletion leaves at most eight pictures.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.add_picture_icon);
        ImageBean image = new ImageBean("0", bmp);
        imageBeanList.add(image);

        imageAdapter.notifyDataSetChanged();
    }
}
