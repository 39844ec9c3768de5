/*
 * Collects the profile, illness description and up to four photos needed to order a doctor's
 * service, then submits them and moves on to payment or straight to a chat. Intent extras read in
 * initData decide the service type and id. getUserInfo fills the profile fields, and a
 * RefreshMemberChoseEvent from the member chooser can later replace them. Photos flow from the
 * image picker through onActivityResult into imageBeanList, where an entry with path "0" is the
 * add-photo tile. putOrderInfo checks the profile and remark, Base64-encodes the photos and posts
 * the order; a free order then binds the profile to the doctor and opens the chat, while a paid
 * one opens the payment screen.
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
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.netease.nim.uikit.business.session.helper.SendImageHelper;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.media.picker.activity.PreviewImageFromCameraActivity;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.ImageBean;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.ExpertsDoctorInfoBean;
import com.brivolix.lhjs.model.entity.ExpertsDoctorLineTimeBean;
import com.brivolix.lhjs.model.entity.ExpertsUserInfoBean;
import com.brivolix.lhjs.model.entity.ExpertsWriteUserInfoBean;
import com.brivolix.lhjs.model.event.ExpertsFinishDoctorInfoEvent;
import com.brivolix.lhjs.model.event.RecoveryRefreshEvent;
import com.brivolix.lhjs.model.event.RefreshMemberChoseEvent;
import com.brivolix.lhjs.ui.adapter.ExpertWriteUserInfoImageAdapter;
import com.brivolix.lhjs.ui.wight.CircleImageView;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ExpertsWriteUserInfoActivity extends BaseActivity implements ExpertWriteUserInfoImageAdapter.onClickImageDeleteListener {

    /**
     * The view fields are package-visible so the view binder can assign them; they are null until
     * ButterKnife.bind runs.
     */
    @Bind(R.id.tv_doctor_picture)
    CircleImageView tvDoctorPicture;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.tv_user_info)
    TextView tvUserInfo;
    @Bind(R.id.rv_picture)
    RecyclerView rvPicture;
    @Bind(R.id.tv_doctor_state)
    TextView tvDoctorState;
    @Bind(R.id.ll_doctor_state)
    LinearLayout llDoctorState;
    /**
     * The profile fields are filled by getUserInfo or onMessageEvent, and putOrderInfo refuses to
     * submit while mAbout, mName or mSex is empty or mBirthDay is 0.
     */
    private String mName;
    /**
     * Receives the profile's getAge() value and is shown followed by the years suffix, so 0 stands
     * for no age known.
     */
    private int mBirthDay = 0;
    private String mSex;
    private String mAbout;
    /**
     * Id of the chosen profile record, passed to the member chooser, to the payment screen and in
     * the bind request.
     */
    private String mNoteId;

    /**
     * Request code used when asking for the camera permission in requestPermission.
     */
    private final int CAMERA_REQUEST_CODE = 1;
    /**
     * Grid entries in display order, shared by reference with imageAdapter, so changes here appear
     * after notifyDataSetChanged. The add tile (path "0") sits last whenever fewer than four
     * photos are held.
     */
    private List<ImageBean> imageBeanList;
    /**
     * Base64 bodies of the real photos; putOrderInfo clears and refills it before each request.
     */
    private List<String> imageStrList;
    private ExpertWriteUserInfoImageAdapter imageAdapter;
    private ExpertsDoctorInfoBean.DoctorInfoEntity doctorInfoEntity;

    /**
     * Service type sent with the order: "1" for a priced service item, "2" for an item costing
     * 0.0, "3" when the serviceType extra is "2". getDoctorLineState maps it to the server's own
     * code.
     */
    private String type;
    private String serviceId;
    /**
     * Set only for serviceType "1"; it is forwarded to the payment screen.
     */
    private ExpertsDoctorInfoBean.ServiceEntity serviceEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_experts_write_user_info;
    }

    /**
     * Wires both clickable views to onViewClick and seeds the four-column grid with the single add
     * tile, so the first tap on the grid opens the picker.
     */
    @Override
    public void initView() {
        setDefaultStyle("完善资料");
        tvCommit.setOnClickListener(this);
        tvUserInfo.setOnClickListener(this);

        imageBeanList = new ArrayList<>();
        imageStrList = new ArrayList<>();
        imageAdapter = new ExpertWriteUserInfoImageAdapter(this, R.layout.item_rv_sendimg, imageBeanList,this);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 4));
        rvPicture.setAdapter(imageAdapter);
        rvPicture.setNestedScrollingEnabled(false);

        // Path "0" marks the add tile; every other entry's path is a real image file.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.mipmap.add_picture_icon);
        ImageBean  imageBean = new ImageBean("0",bmp);
        imageBeanList.add(imageBean);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // serviceType "1" brings a service item whose id and price decide the type, while "2"
        // brings the id directly as a string and always yields type "3".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("serviceType"))){
            doctorInfoEntity = getIntent().getParcelableExtra("doctorInfo");
            if (getIntent().getStringExtra("serviceType").equals("1")){
                serviceEntity = getIntent().getParcelableExtra("serviceInfo");
                serviceId = serviceEntity.getId()+"";
                // Example: a serviceMoney of 0.0 gives type "2", and 99.0 gives type "1".
                if (serviceEntity.getServiceMoney() != 0.0){
                    type = "1";
                }else {
                    type = "2";
                }
            }else if (getIntent().getStringExtra("serviceType").equals("2")){
                type = "3";
                serviceId = getIntent().getStringExtra("serviceId");
            }
        }


        if (doctorInfoEntity != null){
            if (doctorInfoEntity.getIcon() != null) {
                Glide.with(this)
                        .load(Util.obsAddMac(doctorInfoEntity.getIcon()))
                        .into(tvDoctorPicture);
            }
            tvDoctorName.setText("你好，我是"+doctorInfoEntity.getName()+",为了更好的了解您，请先填写你的个人信息。");
        }

        imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Because the tile is always last, a tapped photo's position equals its index in
                // paths; tapping the second photo sends position 1 to the viewer.
                if (imageBeanList.get(position).getPath().equals("0")){
                    upPhoto();
                }else {
                    ArrayList<String> paths = new ArrayList<>();
                    for (ImageBean imageBean : imageBeanList){
                        if (!imageBean.getPath().equals("0")){
                            paths.add(imageBean.getPath());
                        }
                    }
                    Intent intent = new Intent(ExpertsWriteUserInfoActivity.this,ExpertsWriteUserInfoImageActivity.class);
                    intent.putStringArrayListExtra("paths", paths);
                    intent.putExtra("position",position);
                    startActivity(intent);
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Loads the saved profile once here; the doctor's status is fetched separately on every
        // resume.
        getUserInfo();
    }

    /**
     * 上传照片
     */
    private void upPhoto() {
            // Asks the picker for a single uncropped image, written to a fresh temp file.
            PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
            option.titleResId = R.string.set_select_image;
            option.crop = false;
            option.multiSelect = false;
            option.multiSelectMaxCount = 1;
            option.cropOutputImageWidth = 720;
            option.cropOutputImageHeight = 720;
            option.outputPath = tempFile();

            // Request code 4 routes the picker's result to onPickImageActivityResult.
            PickImageHelper.pickImage(this, 4, option);
    }

    /**
     * Builds a path in the app's temp storage from a new UUID-based name plus .jpg, so each pick
     * gets its own file.
     */
    private String tempFile() {
        String filename = StringUtil.get32UUID() + JPG;
        return StorageUtil.getWritePath(filename, StorageType.TYPE_TEMP);
    }

    /**
     * Asks for the camera permission, first showing an explanation dialog when the system says one
     * should be shown; if the permission is already granted, it goes straight to upPhoto.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                new AlertDialog.Builder(this)
                        .setMessage("申请相机权限")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(ExpertsWriteUserInfoActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 4 is the picker result and 6 the camera preview result; any other code is ignored.
        switch (requestCode) {
            case 4:
                onPickImageActivityResult(requestCode, data);
                break;
            case 6:
                onPreviewImageActivityResult(requestCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * A null result only shows the error toast. Gallery picks are added at once, while camera
     * shots first pass through handleImagePath and the preview screen, whose answer returns under
     * code 6.
     */
    private void onPickImageActivityResult(int requestCode, Intent data) {
        if (data == null) {
            Toast.makeText(this, R.string.picker_image_error, Toast.LENGTH_LONG).show();
            return;
        } else {
            boolean local = data.getBooleanExtra("from_local", false);
            if (local) {
                sendImageAfterSelfImagePicker(data);
            } else {
                Intent intent = new Intent();

                if (handleImagePath(intent, data)) {
                    intent.setClass(this, PreviewImageFromCameraActivity.class);
                    startActivityForResult(intent, 6);
                }
            }
        }
    }

    /**
     * 处理图片路径
     */
    private boolean handleImagePath(Intent intent, Intent data) {
        // Puts the original and the scaled paths into intent and returns true only when a scaled
        // JPEG was made. A missing path or failed scaling shows the error toast and returns false,
        // so no preview opens.
        boolean handled = false;
        // 本地相册或拍照
        String photoPath = data.getStringExtra("file_path");

        if (TextUtils.isEmpty(photoPath)) {
            Toast.makeText(ExpertsWriteUserInfoActivity.this, R.string.picker_image_error, Toast.LENGTH_LONG).show();
        } else {
            File imageFile = new File(photoPath);
            intent.putExtra("OrigImageFilePath", photoPath);

            // perform scale and compress
            File scaledImageFile = ImageUtil.getScaledImageFileWithMD5(imageFile, MIME_JPEG);
            // The camera's original file (from_local false) is deleted right after the scaling
            // attempt, whether or not scaling worked; the default of true keeps the file when the
            // flag is absent.
            boolean local = data.getExtras().getBoolean("from_local", true);
            if (!local) {
                AttachmentStore.delete(photoPath);
            }

            if (scaledImageFile == null) {
                Toast.makeText(ExpertsWriteUserInfoActivity.this, R.string.picker_image_error, Toast.LENGTH_LONG).show();
            } else {
                // Makes the thumbnail of the scaled file before the preview screen is opened.
                ImageUtil.makeThumbnail(ExpertsWriteUserInfoActivity.this, scaledImageFile);
                intent.putExtra("ImageFilePath", scaledImageFile.getAbsolutePath());
                handled = true;
            }
        }

        return handled;
    }

    /**
     * 发送图片预览
     */
    private void sendImageAfterPreviewPhotoActivityResult(Intent data) {
        // The helper decides which file to hand back, original or scaled; either way the image
        // ends up in imagePicture.
        SendImageHelper.sendImageAfterPreviewPhotoActivityResult(data, new SendImageHelper.Callback() {
            @Override
            public void sendImage(File file, boolean isOrig) {//file为图片的本地path
                imagePicture(file);
            }
        });
    }

    private void sendImageAfterSelfImagePicker(Intent data) {
        SendImageHelper.sendImageAfterSelfImagePicker(this, data, new SendImageHelper.Callback() {
            @Override
            public void sendImage(File file, boolean isOrig) {//file为图片的本地path
                imagePicture(file);
            }
        });
    }

    /**
     * @param file 图片路径
     */
    private void imagePicture(File file) {
        // Appends the new photo, removes the add tile, and re-adds the tile at the end only while
        // the list holds fewer than four photos, which caps the grid at four. Example: with three
        // photos plus the tile, adding one gives four photos and no tile.
        String imgPath = file.getPath();

        if (!TextUtils.isEmpty(imgPath)){//上传图片
            // Decodes the file into a Bitmap held in the entry for the grid to display.
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);//格式转换
            ImageBean imageBean = new ImageBean(imgPath,bitmap);
            imageBeanList.add(imageBean);

            for (int i = 0;i<imageBeanList.size();i++){
                if (imageBeanList.get(i).getPath().equals("0")){
                    imageBeanList.remove(i);
                }
            }

            if (imageBeanList.size()<4){
                Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.mipmap.add_picture_icon);
                ImageBean  imageBean1 = new ImageBean("0",bmp);
                imageBeanList.add(imageBean1);
            }
            imageAdapter.notifyDataSetChanged();
        }else {
            ToastUtil.showWarningToast(this,"请重新选择图片");
        }
    }

    /**
     * 预览图片
     */
    private void onPreviewImageActivityResult(int requestCode, Intent data) {
        // A confirmed preview passes the image on. A retake request reopens the picker with a new
        // temp path under code 4, which brings the flow back to onPickImageActivityResult.
        if (data == null) {
            return;
        }
        boolean send = data.getBooleanExtra("RESULT_SEND", false);

        if (send) {
            sendImageAfterPreviewPhotoActivityResult(data);
        } else if (data.getBooleanExtra("RESULT_RETAKE", false)) {
            //retake from camera

            String filename = StringUtil.get32UUID() + JPG;
            String path = StorageUtil.getWritePath(filename, StorageType.TYPE_TEMP);

            if (requestCode == 6) {
                PickImageActivity.start(this, 4, 2, path);
            }
        }
    }

    /**
     * Runs on every return to this screen, so the doctor's status text is refreshed after the
     * chooser, the viewer or the picker closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDoctorLineState();
    }

    @Override
    public void onViewClick(View v) {
        // The profile text opens the member chooser with the current mNoteId, and the choice comes
        // back through onMessageEvent.
        switch (v.getId()){
            case R.id.tv_commit:
                putOrderInfo();
                break;
            case R.id.tv_user_info:
                Intent intent = new Intent(ExpertsWriteUserInfoActivity.this, HealthMemberChoseActivity.class);
                intent.putExtra("noteId", mNoteId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * 查询就诊人信息
     */

    public void getUserInfo() {
        // userId is sent only when Config.uId is not 0; otherwise the body is an empty JSON
        // object.
        HashMap<String, String> map = new HashMap<>();
        if(!(Config.uId + "").equals("0")) {
            map.put("userId", Config.uId + "");
        }
        JSONObject js = new JSONObject(map);

        OkGo.<BaseBean<ExpertsWriteUserInfoBean>>post(UrlUtil.getExpertsUserInfo())
                .tag(this)
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<ExpertsWriteUserInfoBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<ExpertsWriteUserInfoBean> userInfoBeanBaseBean, Call call, Response response) {
                        // The fields are copied before any check, but the summary appears only
                        // when relation, name, age and sex are all present. Example: relation "0",
                        // sex "1" and age 30 show the self label, the name, 30 and the male label.
                        // A relation other than "0" or "1", or a sex other than "1" or "2", leaves
                        // the text as it was.
                        if (userInfoBeanBaseBean.getData() == null) {
                            tvUserInfo.setText("请完善档案人信息");
                        } else {
                            mNoteId = userInfoBeanBaseBean.getData().getId() + "";
                            mAbout = userInfoBeanBaseBean.getData().getType();
                            mName = userInfoBeanBaseBean.getData().getName();
                            mBirthDay = userInfoBeanBaseBean.getData().getAge();
                            mSex = userInfoBeanBaseBean.getData().getSex();

                            if (!TextUtils.isEmpty(mAbout)) {
                                if (!TextUtils.isEmpty(mName)) {
                                    if (mBirthDay != 0) {
                                        if (!TextUtils.isEmpty(mSex)) {
                                            if (mAbout.equals("0")) {//本人
                                                if (mSex.equals("1")) {//男
                                                    tvUserInfo.setText("本人," + mName + "," + mBirthDay + "岁,男");
                                                } else if (mSex.equals("2")) {
                                                    tvUserInfo.setText("本人," + mName + "," + mBirthDay + "岁,女");
                                                }
                                            } else if (mAbout.equals("1")) {

                                                if (mSex.equals("1")) {
                                                    tvUserInfo.setText("亲友," + mName + "," + mBirthDay + "岁,男");
                                                } else if (mSex.equals("2")) {
                                                    tvUserInfo.setText("亲友," + mName + "," + mBirthDay + "岁,女");
                                                }
                                            }
                                        } else {
                                            tvUserInfo.setText("请完善档案人信息");
                                        }
                                    } else {
                                        tvUserInfo.setText("请完善档案人信息");
                                    }
                                } else {
                                    tvUserInfo.setText("请完善档案人信息");
                                }

                            } else {
                                tvUserInfo.setText("请完善档案人信息");
                            }
                        }
                    }
                });
    }

    /**
     * 查询医生状态
     */
    public void getDoctorLineState(){
        // Types "1" and "2" send serviceType "0" and type "3" sends "1"; any other type sends no
        // serviceType.
        HashMap<String, String> map = new HashMap<>();
        map.put("serviceId",serviceId);
        if (type.equals("1") || type.equals("2")){
            map.put("serviceType", "0");
        }else if (type.equals("3")){
            map.put("serviceType", "1");
        }
        JSONObject js = new JSONObject(map);

        OkGo.<BaseBean<ExpertsDoctorLineTimeBean>>post(UrlUtil.getDoctorLineState())
                .tag(this)
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<ExpertsDoctorLineTimeBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<ExpertsDoctorLineTimeBean> lineTimeBeanBaseBean, Call call, Response response) {
                        // The status row is shown only when the response carries non-empty text;
                        // otherwise it is hidden.
                        if (lineTimeBeanBaseBean.getData() == null){
                            llDoctorState.setVisibility(View.GONE);
                        }else {
                            if (!TextUtils.isEmpty(lineTimeBeanBaseBean.getData().getText())){
                                llDoctorState.setVisibility(View.VISIBLE);
                                tvDoctorState.setText(lineTimeBeanBaseBean.getData().getText());
                            }else {
                                llDoctorState.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /*
    * 创建订单
    * */

    public void putOrderInfo() {
        // Checks run in this order and stop at the first failure with a toast: relation, name,
        // age, sex, then the trimmed remark.
        if (TextUtils.isEmpty(mAbout)) {
            ToastUtil.showToast(this, "请完善档案人信息");
        } else {
            if (TextUtils.isEmpty(mName)) {
                ToastUtil.showToast(this, "请完善档案人信息");
            } else {
                if (mBirthDay == 0) {
                    ToastUtil.showToast(this, "请完善档案人信息");
                } else {
                    if (TextUtils.isEmpty(mSex)) {
                        ToastUtil.showToast(this, "请完善档案人信息");
                    } else if (TextUtils.isEmpty(etRemark.getText().toString().trim())){
                        ToastUtil.showToast(this, "请描述病情");
                    } else {
                        // rebuild from the current images so a retried commit doesn't resend earlier ones
                        imageStrList.clear();
                        for (int i = 0;i<imageBeanList.size();i++){
                            if (!imageBeanList.get(i).getPath().equals("0")){
                                // Placeholder tiles are skipped. A file that fails to read stops
                                // the commit, since getPicBASE64 returns null on error.
                                String base64 = getPicBASE64(imageBeanList.get(i).getPath());
                                if (base64 == null) {
                                    ToastUtil.showWarningToast(this, "请重新选择图片");
                                    return;
                                }
                                imageStrList.add(base64);
                            }
                        }


                        // The button stays disabled until the request succeeds or fails, which
                        // blocks a second submission while one is pending.
                        tvCommit.setEnabled(false);
                        HashMap<String, Object> map = new HashMap<>();
                        // userId and doctorId are added only when known; the remaining keys are
                        // always sent.
                        if (!(Config.uId + "").equals("0")) {
                            map.put("userId", Config.uId + "");
                        }
                        if(doctorInfoEntity != null) {
                            map.put("doctorId", doctorInfoEntity.getId());
                        }
                        map.put("name", mName);
                        map.put("baseEncodes", imageStrList);
                        // Sex codes "1" and "2" become the male and female labels; any other code
                        // sends no sex key.
                        if (mSex.equals("1")) {
                            map.put("sex", "男");
                        } else if (mSex.equals("2")) {
                            map.put("sex", "女");
                        }
                        map.put("age", mBirthDay + "");

                        //服务类型
                        map.put("type",type);
                        //服务项ID
                        map.put("serviceId",serviceId);
                        map.put("remark",etRemark.getText().toString().trim());

                        JSONObject js = new JSONObject(map);

                        OkGo.<BaseBean<ExpertsUserInfoBean>>post(UrlUtil.putExpertsUserDetail())
                                .tag(this)
                                .upJson(js)
                                .execute(new HttpCallBack<BaseBean<ExpertsUserInfoBean>>(this) {
                                    @Override
                                    public void onSuccess(BaseBean<ExpertsUserInfoBean> listBaseBean, Call call, Response response) {
                                        tvCommit.setEnabled(true);
                                        // Empty data only re-enables the button and leaves the
                                        // user on this screen.
                                        if (listBaseBean.getData() == null) {

                                        } else {
                                            // Server serviceType 1 is a free order, which goes to
                                            // handelBindInfo with the order number. 0 is a paid
                                            // order, which opens ExpertsPayActivity with the
                                            // order, the doctor, the service item and the profile
                                            // id, and then closes this screen.
                                            if (listBaseBean.getData().getServiceType() == 1){
                                                //免费服务  serviceType(0,付费,1,免费)
                                                handelBindInfo(listBaseBean.getData().getOrderNo());
                                            }else if (listBaseBean.getData().getServiceType() == 0){
                                                Intent intent = new Intent(ExpertsWriteUserInfoActivity.this,ExpertsPayActivity.class);
                                                intent.putExtra("orderInfo",listBaseBean.getData());
                                                intent.putExtra("doctorInfo",doctorInfoEntity);
                                                intent.putExtra("serviceInfo",serviceEntity);
                                                intent.putExtra("noteId",mNoteId);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        tvCommit.setEnabled(true);
                                    }
                                });
                    }

                }
            }
        }
    }

    //绑定档案人与医生
    public void handelBindInfo(String orderNo) {
        // Links the chosen profile to the doctor. Only a result of 1 continues to consult; any
        // other result leaves the user here with nothing shown.
        HashMap<String, Object> map = new HashMap<>();
        if (!(Config.uId + "").equals("0")) {
            map.put("userId", Config.uId + "");
        }

        if(doctorInfoEntity != null) {
            map.put("doctorId", doctorInfoEntity.getId());
        }

        map.put("noteId", mNoteId);
        JSONObject js = new JSONObject(map);

        OkGo.<BaseBean<Void>>post(UrlUtil.handelBindUserDoctorInfo())
                .tag(this)
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<Void>>(this) {
                    @Override
                    public void onSuccess(BaseBean<Void> bean, Call call, Response response) {
                        if (bean.getResult() == 1) {
                            consult(orderNo);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Needs doctorInfoEntity set, since every doctor extra reads from it. Posts events that let
     * other screens close or refresh, then opens the chat using the doctor's id as the account.
     * CLEAR_TOP with SINGLE_TOP reuses a chat screen already in the task rather than stacking a
     * new one.
     */
    public void consult(String orderNum) {

        EventBus.getDefault().post(new ExpertsFinishDoctorInfoEvent());
        EventBus.getDefault().post(new RecoveryRefreshEvent());
        Intent intent = new Intent();
        intent.putExtra("account", doctorInfoEntity.getId());
        intent.putExtra("orderNo", orderNum);
        intent.putExtra("doctorName", doctorInfoEntity.getName());
        intent.putExtra("doctorDepart", doctorInfoEntity.getDepartNm());
        intent.putExtra("orderFlag", "1");
        intent.putExtra("doctorIcon", doctorInfoEntity.getIcon());
        intent.putExtra("doctorPosition", doctorInfoEntity.getPosition());
        intent.putExtra("doctorHospital", doctorInfoEntity.getHosptialNm());
        intent.setClass(this, IMActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();

    }

    /**
     * Registering here lets onMessageEvent receive the chooser's selection; onDestroy unregisters
     * to match.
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


    /**
     * Replaces all the profile fields with the chosen member's. The age arrives as text and is
     * parsed, so it must be numeric or parseInt throws. This summary puts sex before age, unlike
     * the one built in getUserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMemberChoseEvent choseEvent){
        mNoteId = choseEvent.getNoteId() + "";
        mAbout = choseEvent.getRelation();
        mName = choseEvent.getName();
        mBirthDay = Integer.parseInt(choseEvent.getAge());
        mSex = choseEvent.getSex();
        if (choseEvent.getSex().equals("1")){
            tvUserInfo.setText(choseEvent.getRelationName()+","+choseEvent.getName()+", 男 ,"+choseEvent.getAge()+"岁");
        }else if (choseEvent.getSex().equals("2")){
            tvUserInfo.setText(choseEvent.getRelationName()+","+choseEvent.getName()+", 女 ,"+choseEvent.getAge()+"岁");
        }
    }

    /**
     * 图片转base64输出
     *
     * @param picPath 本地图片路径
     * @return base64串
     */
    public static String getPicBASE64(String picPath) {
        // Sizes the buffer from available(), reads into it in one call and encodes it with
        // Base64.DEFAULT, which inserts line breaks. Any exception is printed and null is
        // returned, which putOrderInfo treats as a failed photo.
        String content = null;
        try {
            FileInputStream fileForInput = new FileInputStream(picPath);
            byte[] bytes = new byte[fileForInput.available()];
            fileForInput.read(bytes);
            content = Base64.encodeToString(bytes,  Base64.DEFAULT);
            fileForInput.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * base64还原成图片文件
     *
     * @param base64  base64串
     * @param picPath 图片文件输出路径
     */
    public static void getPicFormatBASE64(String base64, String picPath) {
        // Trims and decodes the string, then writes the bytes from the start of the file at
        // picPath, creating the file if needed; errors are only printed.
        try {
            byte[] bytes = Base64.decode(base64.trim().getBytes(),  Base64.DEFAULT);
            RandomAccessFile inOut = new RandomAccessFile(picPath,"rw");
            inOut.write(bytes);
            inOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The file-name suffix for temp photos and the MIME type passed to the image scaler.
     */
    private static final String JPG = ".jpg";
    private static final String MIME_JPEG = "image/jpeg";

    @Override
    public void OnClickImageDelete(ImageBean imageBean) {
        imageBeanList.remove(imageBean);
        if (imageBeanList.isEmpty() || !imageBeanList.get(imageBeanList.size() - 1).getPath().equals("0")) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.add_picture_icon);
            imageBeanList.add(new ImageBean("0", bmp));
        }
        imageAdapter.notifyDataSetChanged();
    }
}
