/*
 * Search screen that posts one keyword to the home search endpoint and shows the results in video,
 * audio and community sections, plus a flow of recommended labels. initView wires the click
 * handlers and three RecyclerViews whose adapters are built on list fields that the request
 * callback later clears and refills. A tap on the search text runs search, which hands the keyword
 * to the adapters and then calls handelSearch. Its success callback switches section visibility
 * and rebuilds the label views through onRecommendListen and flowLabel. Result rows, labels and
 * section headers open detail or per-type search screens through Intents.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.SearchBean;
import com.brivolix.lhjs.ui.adapter.SearchCommunityAdapter;
import com.brivolix.lhjs.ui.adapter.SearchVideoAdapter;
import com.brivolix.lhjs.ui.adapter.SearchVoiceAdapter;
import com.brivolix.lhjs.ui.wight.FlowLayout;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 首页搜索页
 */
public class SearchActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_sercah)
    EditText etSercah;
    @Bind(R.id.tv_sercah)
    TextView tvSercah;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.bang)
    View bang;
    @Bind(R.id.tv_video)
    TextView tvVideo;
    @Bind(R.id.tv_voice)
    TextView tvVoice;
    @Bind(R.id.tv_community)
    TextView tvCommunity;
    @Bind(R.id.ll_more_video)
    LinearLayout llMoreVideo;
    @Bind(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @Bind(R.id.ll_more_voice)
    LinearLayout llMoreVoice;
    @Bind(R.id.rv_voice_list)
    RecyclerView rvVoiceList;
    @Bind(R.id.ll_more_community)
    LinearLayout llMoreCommunity;
    @Bind(R.id.rv_community_list)
    RecyclerView rvCommunityList;
    @Bind(R.id.fl_recommend_label)
    FlowLayout flRecommendLabel;
    @Bind(R.id.ll_no_search_content)
    LinearLayout llNoSearchContent;
    @Bind(R.id.ll_recommend)
    LinearLayout llRecommend;
    @Bind(R.id.ll_video)
    LinearLayout llVideo;
    @Bind(R.id.ll_voice)
    LinearLayout llVoice;
    @Bind(R.id.ll_community)
    LinearLayout llCommunity;
    @Bind(R.id.ll_search_content)
    LinearLayout llSearchContent;
    /**
     * Created in initView and used by flowLabel to inflate label items, so labels can only be
     * built after initView has run.
     */
    LayoutInflater mInflater;
    /**
     * Holds the labels currently on screen; the label click handlers read from this list by index
     * when tapped, not from the list passed to flowLabel.
     */
    List<SearchBean.LabelBean> labelBeanLists = new ArrayList<>();
    /**
     * Created once in initView and handed to searchVideoAdapter; handelSearch refills this same
     * object and then notifies the adapter, and row clicks index into it.
     */
    private List<SearchBean.VideoBean> videoBeanList;//视频
    private List<SearchBean.AudioBean> audioBeanList;//音频
    private List<SearchBean.TopicBean> topicBeanList;//社区帖子
    private SearchVideoAdapter searchVideoAdapter;
    private SearchVoiceAdapter searchVoiceAdapter;
    private SearchCommunityAdapter searchCommunityAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    public void initView() {
        // rlSearch's background must exist here, since getBackground() is dereferenced directly.
        setHeadBoolean(true);
        // Drawable alpha runs from 0 to 255, so 51 makes the search bar background about 20%
        // opaque (51 / 255 = 0.2).
        rlSearch.getBackground().setAlpha(51);
        // All these listeners route to onViewClick, which dispatches on the clicked view's id.
        ivBack.setOnClickListener(this);
        tvSercah.setOnClickListener(this);
        llVideo.setOnClickListener(this);
        llVoice.setOnClickListener(this);
        llCommunity.setOnClickListener(this);
        tvVideo.setOnClickListener(this);
        tvVoice.setOnClickListener(this);
        tvCommunity.setOnClickListener(this);
        mInflater = LayoutInflater.from(this);
        // The watcher's callbacks are all empty, so typing alone never starts a search; only the
        // tv_sercah tap does.
        etSercah.addTextChangedListener(new EditChangedListener());
        videoBeanList = new ArrayList<>();
        searchVideoAdapter = new SearchVideoAdapter(this, R.layout.item_rv_sercah, videoBeanList);
        rvVideoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvVideoList.setAdapter(searchVideoAdapter);
        searchVideoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes videoBeanList at tap time, which matches the rows shown as long
                // as the list is only changed together with notifyDataSetChanged. The id and type
                // are turned into strings by concatenating them with an empty string.
                Intent intent = new Intent(SearchActivity.this, HomeH5ArticleActivity.class);
                intent.putExtra("id", "" + videoBeanList.get(position).getId());
                intent.putExtra("url", videoBeanList.get(position).getH5Url());
                intent.putExtra("type", "" + videoBeanList.get(position).getType());
                intent.putExtra("title", videoBeanList.get(position).getTitle());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        audioBeanList = new ArrayList<>();
        searchVoiceAdapter = new SearchVoiceAdapter(this, R.layout.item_rv_sercah, audioBeanList);
        rvVoiceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvVoiceList.setAdapter(searchVoiceAdapter);
        searchVoiceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SearchActivity.this, HomeH5ArticleActivity.class);
                intent.putExtra("id", "" + audioBeanList.get(position).getId());
                intent.putExtra("url", audioBeanList.get(position).getH5Url());
                intent.putExtra("type", "" + audioBeanList.get(position).getType());
                intent.putExtra("title", audioBeanList.get(position).getTitle());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        topicBeanList = new ArrayList<>();
        searchCommunityAdapter = new SearchCommunityAdapter(this, R.layout.item_rv_sercah, topicBeanList);
        rvCommunityList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCommunityList.setAdapter(searchCommunityAdapter);
        searchCommunityAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A uId of 0 is treated as not logged in, so a topic tap opens the login screen
                // instead of the post.
                if (Config.uId == 0) {
                    startActivity(new Intent(SearchActivity.this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(SearchActivity.this, CommunityInfoActivity.class);
                    // The topic id is passed under the key postId, as a string.
                    intent.putExtra("postId", "" + topicBeanList.get(position).getTopicId());
                    startActivity(intent);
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

    }

    @Override
    public void onViewClick(View v) {
        // The tv_* headers open the per-type search screen with only a searchType, while the ll_*
        // sections also pass the text currently in the search box. Types 0 (video) and 1 (audio)
        // go to SearchTypeActivity, and type 2 (community) goes to SearchCommunityTypeActivity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sercah:
                search();
                break;
            case R.id.tv_video:
                Intent intent_tv_video = new Intent(this, SearchTypeActivity.class);
                intent_tv_video.putExtra("searchType", "0");
                startActivity(intent_tv_video);
                break;
            case R.id.tv_voice:
                Intent intent_tv_voice = new Intent(this, SearchTypeActivity.class);
                intent_tv_voice.putExtra("searchType", "1");
                startActivity(intent_tv_voice);
                break;
            case R.id.tv_community:
                Intent intent_tv_community = new Intent(this, SearchCommunityTypeActivity.class);
                intent_tv_community.putExtra("searchType", "2");
                startActivity(intent_tv_community);
                break;
            case R.id.ll_video:
                Intent intent_video = new Intent(this, SearchTypeActivity.class);
                intent_video.putExtra("searchType", "0");
                intent_video.putExtra("searchContent", etSercah.getText().toString());
                startActivity(intent_video);
                break;
            case R.id.ll_voice:
                Intent intent_voice = new Intent(this, SearchTypeActivity.class);
                intent_voice.putExtra("searchType", "1");
                intent_voice.putExtra("searchContent", etSercah.getText().toString());
                startActivity(intent_voice);
                break;
            case R.id.ll_community:
                Intent intent_community = new Intent(this, SearchCommunityTypeActivity.class);
                intent_community.putExtra("searchType", "2");
                intent_community.putExtra("searchContent", etSercah.getText().toString());
                startActivity(intent_community);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the content view set up by the base class. The status bar
        // call below needs bang, so it must come after this bind.
        ButterKnife.bind(this);
        Util.setStatusBar(this, this, bang, true);
    }

    /**
     * 推荐标签流式布局
     */
    public void flowLabel(List<SearchBean.LabelBean> labelBeanList) {
        // The labels are copied into labelBeanLists first, because the click handlers created
        // below read that field when tapped. The old label views are then removed so repeated
        // searches do not pile up labels.
        labelBeanLists.clear();
        labelBeanLists.addAll(labelBeanList);
        flRecommendLabel.removeAllViews();
        for (int i = 0; i < labelBeanList.size(); i++) {
            // The loop index is copied into a final local so that each anonymous click handler
            // captures its own label position; for the third label, finalI is 2 and the tap reads
            // labelBeanLists.get(2).
            final int finalI = i;
            // Inflated with the FlowLayout as parent but not attached (false), so the item's
            // layout params apply and addView below adds it exactly once.
            LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.item_recommend_label, flRecommendLabel, false);
            TextView tv_name = view.findViewById(R.id.tv_name);
            view.findViewById(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SearchActivity.this, HomeH5ArticleActivity.class);
                    // Labels have no item id, so "0" is sent, and the label's resource URL is used
                    // as the page URL.
                    intent.putExtra("id", "0");
                    intent.putExtra("url", labelBeanLists.get(finalI).getResourceUrl());
                    intent.putExtra("type", "" + labelBeanLists.get(finalI).getType());
                    intent.putExtra("title", labelBeanLists.get(finalI).getName());
                    startActivity(intent);
                }
            });
            tv_name.setText(labelBeanList.get(i).getName());
            flRecommendLabel.addView(view);
        }
    }

    /**
     * 文本变化监听
     */
    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * 搜索
     */
    private void search() {
        // Each adapter receives the raw box text before the request is sent, including when it is
        // empty and handelSearch returns without a request.
        searchVideoAdapter.setStr(etSercah.getText().toString());//设置搜索关键字
        searchVoiceAdapter.setStr(etSercah.getText().toString());//设置搜索关键字
        searchCommunityAdapter.setStr(etSercah.getText().toString());//设置搜索关键字
        handelSearch(etSercah.getText().toString());
    }

    public void handelSearch(String diseaseKeyWords) {
        // An empty or null keyword only shows a warning toast; no request is made and the visible
        // results stay as they were.
        if (TextUtils.isEmpty(diseaseKeyWords)) {
            ToastUtil.showWarningToast(this, "请输入搜索内容");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The body asks for page 1 with a page size of 3 and a type of "3", built from a String
        // map into a JSON object and posted as JSON.
        map.put("diseaseKeyWords", diseaseKeyWords);
        map.put("pageNum", "1");
        map.put("pageSize", "3");
        map.put("type", "3");
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.getHomeSearch())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<SearchBean>>(this, true) {
                    @Override
                    public void onSuccess(BaseBean<SearchBean> listBaseBean, Call call, Response response) {
                        // A response without data shows the server message and leaves the section
                        // visibility unchanged, so earlier results remain on screen.
                        if (listBaseBean.getData() == null) {
                            ToastUtil.showToast(SearchActivity.this, listBaseBean.getMsg());
                        } else {
                            // Any data object swaps the empty-state view for the result container,
                            // even if every section below turns out to be empty and is hidden.
                            llNoSearchContent.setVisibility(View.GONE);
                            llSearchContent.setVisibility(View.VISIBLE);
                            // A null or empty label list hides the recommendation block; otherwise
                            // the labels are rebuilt before the block is shown.
                            if (listBaseBean.getData().getLabel() == null || listBaseBean.getData().getLabel().size() <= 0) {
                                llRecommend.setVisibility(View.GONE);
                            } else {
                                onRecommendListen(listBaseBean.getData().getLabel());
                                llRecommend.setVisibility(View.VISIBLE);
                            }
                            // A null or empty video list hides the section. Otherwise the list the adapter
                            // shows is refilled in place and the adapter is told to redraw.
                            if (listBaseBean.getData().getVideo() == null || listBaseBean.getData().getVideo().size() <= 0) {
                                llVideo.setVisibility(View.GONE);
                            } else {
                                llVideo.setVisibility(View.VISIBLE);
                                videoBeanList.clear();
                                videoBeanList.addAll(listBaseBean.getData().getVideo());
                                searchVideoAdapter.notifyDataSetChanged();
                            }
                            // Audio follows the same rule as video: a missing or empty list hides
                            // only this section, while a non-empty one replaces audioBeanList's
                            // contents and refreshes searchVoiceAdapter.
                            if (listBaseBean.getData().getAudio() == null || listBaseBean.getData().getAudio().size() <= 0) {
                                llVoice.setVisibility(View.GONE);
                            } else {
                                llVoice.setVisibility(View.VISIBLE);
                                audioBeanList.clear();
                                audioBeanList.addAll(listBaseBean.getData().getAudio());
                                searchVoiceAdapter.notifyDataSetChanged();
                            }
                            // Topics also follow this rule; a hidden section keeps its old list
                            // contents, which are replaced on the next non-empty result.
                            if (listBaseBean.getData().getTopic() == null || listBaseBean.getData().getTopic().size() <= 0) {
                                llCommunity.setVisibility(View.GONE);
                            } else {
                                llCommunity.setVisibility(View.VISIBLE);
                                topicBeanList.clear();
                                topicBeanList.addAll(listBaseBean.getData().getTopic());
                                searchCommunityAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Errors are left entirely to HttpCallBack's handling; the screen itself
                        // does not change.
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * 推荐
     */
    public void onRecommendListen(List<SearchBean.LabelBean> labelBeanList) {
        // Only forwards to flowLabel, which replaces the label views with this list.
        flowLabel(labelBeanList);
    }
}
