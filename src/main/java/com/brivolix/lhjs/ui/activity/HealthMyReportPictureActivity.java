/*
 * Shows health report pictures in one of two modes, chosen by the "type" intent extra. "upPicture"
 * previews a single picture before it is added. "lookPicture" pages through existing report
 * pictures in a ViewPager and keeps reportId and the remark label matched to the visible page. The
 * title bar's right button either posts the new picture or opens a delete confirmation. Tapping
 * the remark bar opens an editor whose text either just replaces the label or is sent to the
 * server. A successful add, delete or remark change posts a RefreshMyReportEvent, and add and
 * delete also close the screen.
 */
package com.brivolix.lhjs.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthReportInfoUpBean;
import com.brivolix.lhjs.model.event.RefreshMyReportEvent;
import com.brivolix.lhjs.ui.dialog.DeleteCommitDialog;
import com.brivolix.lhjs.ui.dialog.WriteContentDialog;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements both dialog listener interfaces, so the remark dialog calls back into
 * onClickWriteContent and the delete dialog into onClickCommitDelete.
 */
public class HealthMyReportPictureActivity extends BaseActivity implements WriteContentDialog.onClickWriteContentListener, DeleteCommitDialog.onClickCommitDeleteListener {
    @Bind(R.id.img_icon)
    ImageView imgIcon;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.rl_remark)
    RelativeLayout rlRemark;
    @Bind(R.id.big_img_vp)
    ViewPager bigImgVp;
    /**
     * Holds "upPicture" or "lookPicture". It stays null when the extra is empty, and then initView
     * sets up neither mode nor the right button.
     */
    private String type;
    private String rightStr;
    private String mNoteId;
    private String pictureUrl;
    /**
     * Starting page index, parsed from a string extra, used to index all three parallel lists.
     */
    private int position;
    private WriteContentDialog writeContentDialog;
    /**
     * reportPicturePaths, reportAliasPaths and reportIdPaths are parallel lists indexed by page:
     * image URL, remark text and server id.
     */
    private ArrayList<String> reportPicturePaths;
    private ArrayList<String> reportAliasPaths;
    private ArrayList<String> reportIdPaths;
    /**
     * Id of the report on the visible page; delete and remark changes send it.
     */
    private String reportId;
    private DeleteCommitDialog deleteCommitDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_health_report_picture;
    }

    @Override
    public void initView() {
        // Alpha runs from 0 to 255, so 90 makes the bar's background about 35% opaque.
        rlRemark.getBackground().setAlpha(90);
        // The activity is the listener; its onViewClick handles rl_remark by opening the remark
        // editor.
        rlRemark.setOnClickListener(this);

        setDefaultStyle("检查报告");

        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
            mNoteId = getIntent().getStringExtra("noteId");

            // Upload mode shows one plain ImageView and hides the pager.
            if (type.equals("upPicture")) {
                imgIcon.setVisibility(View.VISIBLE);
                bigImgVp.setVisibility(View.GONE);
                rightStr = "确定";

                // With no pictureUrl nothing is loaded, and handelReportInfo later shows a toast
                // instead of posting.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("pictureUrl"))) {
                    pictureUrl = getIntent().getStringExtra("pictureUrl");
                    Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(pictureUrl)).into(imgIcon);
                }

            } else if (type.equals("lookPicture")) {
                rightStr = "删除";
                imgIcon.setVisibility(View.GONE);
                bigImgVp.setVisibility(View.VISIBLE);
                // The lists start empty so that they are non-null when an extra is missing or
                // empty.
                reportPicturePaths = new ArrayList<>();
                reportAliasPaths = new ArrayList<>();
                reportIdPaths = new ArrayList<>();

                // The extra must be a decimal string, for example "2"; a null or non-numeric value
                // makes Integer.valueOf throw NumberFormatException.
                position = Integer.valueOf(getIntent().getStringExtra("position"));

                if (getIntent().getStringArrayListExtra("reportPicturePaths") != null && getIntent().getStringArrayListExtra("reportPicturePaths").size() > 0) {
                    reportPicturePaths = getIntent().getStringArrayListExtra("reportPicturePaths");
                }
                if (getIntent().getStringArrayListExtra("reportAliasPaths") != null && getIntent().getStringArrayListExtra("reportAliasPaths").size() > 0) {
                    reportAliasPaths = getIntent().getStringArrayListExtra("reportAliasPaths");
                    // The label starts with the alias of the starting page, for example
                    // reportAliasPaths.get(2) when position is 2. The list must therefore have an
                    // entry at that index.
                    tvRemark.setText(reportAliasPaths.get(position));
                }
                if (getIntent().getStringArrayListExtra("reportIdPaths") != null && getIntent().getStringArrayListExtra("reportIdPaths").size() > 0) {
                    reportIdPaths = getIntent().getStringArrayListExtra("reportIdPaths");
                    // reportId is set directly here because no page-change callback has run yet
                    // for the starting page.
                    reportId = reportIdPaths.get(position);
                }

                bigImgVp.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return reportPicturePaths == null ? 0 : reportPicturePaths.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        return view == object;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        // Inflated with no parent, so the view is attached explicitly by
                        // container.addView below.
                        View adView = LayoutInflater.from(HealthMyReportPictureActivity.this).inflate(R.layout.item_big_img, null);
                        PhotoView icon = adView.findViewById(R.id.flaw_img);
                        icon.setBackgroundColor(getResources().getColor(R.color.black));
                        // The same drawable is shown while loading and when the load fails.
                        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.nim_image_default)
                                .error(R.drawable.nim_image_default);
                        Glide.with(HealthMyReportPictureActivity.this)
                                .load(reportPicturePaths.get(position))
                                .apply(requestOptions)
                                .into(icon);
                        container.addView(adView);
                        return adView;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        // instantiateItem returns the page view itself as the key, which is why
                        // isViewFromObject compares by identity and this cast holds.
                        container.removeView((View) object);
                    }
                });


                bigImgVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps reportId on the visible page so that delete and remark edits act
                        // on the picture the user sees.
                        reportId = reportIdPaths.get(position);

                        // An empty alias clears the previous page's remark from the screen.
                        if (!TextUtils.isEmpty(reportAliasPaths.get(position))) {
                            tvRemark.setText(reportAliasPaths.get(position));
                        } else {
                            tvRemark.setText("");
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                // When position is 0, the pager's current item does not change, so no selection
                // may be reported. This is why the label and reportId were set directly above.
                bigImgVp.setCurrentItem(position, true);
            }

            // The button text and its action both follow the mode: "upPicture" adds the picture,
            // "lookPicture" asks before deleting.
            setRightTextAndClickListener(rightStr, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type.equals("upPicture")) {
                        handelReportInfo();
                    } else if (type.equals("lookPicture")) {
                        deleteCommitDialog();
                    }
                }
            });
        }
    }

    /**
     * Confirming in this dialog calls back onClickCommitDelete.
     */
    private void deleteCommitDialog() {
        deleteCommitDialog = new DeleteCommitDialog(this, R.style.mydialog, this);
        deleteCommitDialog.setTitleName("您确定要删除该图片");
        deleteCommitDialog.show();
    }

    @Override
    public void onClickCommitDelete(String id) {
        handelDeleteReportInfo();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_remark:
                // A new dialog is created on each tap; the entered text returns through
                // onClickWriteContent.
                writeContentDialog = new WriteContentDialog(this, R.style.mydialog, this);
                writeContentDialog.setTitleName("检查报告备注");
                writeContentDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the picture URL, noteId, the remark label's current text as alias, and the user id as
     * a JSON body.
     */
    public void handelReportInfo() {
        if (TextUtils.isEmpty(pictureUrl)) {
            ToastUtil.showToast(HealthMyReportPictureActivity.this, "图片不存在");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("picture", pictureUrl);
            map.put("noteId", mNoteId);
            map.put("alias", tvRemark.getText().toString());
            // Appending "" turns the numeric id into a String for the String-to-String map.
            map.put("userId", Config.uId + "");

            JSONObject js = new JSONObject(map);
            OkGo.post(UrlUtil.handelMyReportInfoUp()).upJson(js).tag(this)
                    .execute(new HttpCallBack<BaseBean<HealthReportInfoUpBean>>(this, true) {

                        @Override
                        public void onSuccess(BaseBean<HealthReportInfoUpBean> listBaseBean, Call call, Response response) {
                            // Only a result of 1 counts as success. Any other result shows no
                            // toast here and leaves the screen open.
                            if (listBaseBean.getResult() == 1) {
                                ToastUtil.showToast(HealthMyReportPictureActivity.this, "添加成功");
                                // Other screens can listen for this event to reload the report
                                // list before this one closes.
                                EventBus.getDefault().post(new RefreshMyReportEvent());
                                finish();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                        }
                    });
        }
    }

    /**
     * Deletes the report whose id matches the visible page, identified by reportId and the user
     * id.
     */
    public void handelDeleteReportInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", reportId);
        map.put("userId", Config.uId + "");

        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.handelMyReportInfoDelate()).upJson(js).tag(this)
                .execute(new HttpCallBack<BaseBean<HealthReportInfoUpBean>>(this, false) {

                    @Override
                    public void onSuccess(BaseBean<HealthReportInfoUpBean> listBaseBean, Call call, Response response) {
                        if (listBaseBean.getResult() == 1) {
                            ToastUtil.showToast(HealthMyReportPictureActivity.this, "删除成功");
                            EventBus.getDefault().post(new RefreshMyReportEvent());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClickWriteContent(String remark) {
        if (type.equals("upPicture")) {
            tvRemark.setText(remark);
        } else if (type.equals("lookPicture")) {
            handelChangeReportRemark(remark);
        }
    }

    public void handelChangeReportRemark(String remark) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", reportId);
        map.put("userId", Config.uId + "");
        map.put("alias", remark);
        // The page is captured when the request is made, so the stored alias updated on success
        // belongs to the page the remark was written for.
        final int page = bigImgVp.getCurrentItem();

        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.handelMyReportRemark()).upJson(js).tag(this)
                .execute(new HttpCallBack<BaseBean<HealthReportInfoUpBean>>(this, false) {

                    @Override
                    public void onSuccess(BaseBean<HealthReportInfoUpBean> listBaseBean, Call call, Response response) {
                        if (listBaseBean.getResult() == 1) {
                            ToastUtil.showToast(HealthMyReportPictureActivity.this, "修改成功");
                            EventBus.getDefault().post(new RefreshMyReportEvent());
                            // The label and the stored alias for this page are both updated.
                            if (page < reportAliasPaths.size()) {
                                reportAliasPaths.set(page, remark);
                            }
                            tvRemark.setText(remark);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
}
