/*
 * Connects the views of a SearchActivity to its fields and lets go of them again. bind looks up
 * each id in the source through the ButterKnife Finder, casts the view to the field's declared
 * type and stores it on the target. unbind sets the same twenty-one fields back to null, so the
 * two methods are kept in step whenever the set of bound fields changes.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.ui.wight.FlowLayout;

/**
 * Typed on T extends SearchActivity so the same binder serves subclasses; it writes the fields
 * directly, which works because SearchActivity declares them package-private in this same package.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches, for example the activity when ButterKnife.bind(this)
   * is called. Views are looked up in the order below, and the first id missing from the layout
   * makes findRequiredView throw, leaving the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message raised when the view is absent or
    // cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.et_sercah, "field 'etSercah'");
    target.etSercah = finder.castView(view, R.id.et_sercah, "field 'etSercah'");
    view = finder.findRequiredView(source, R.id.tv_sercah, "field 'tvSercah'");
    target.tvSercah = finder.castView(view, R.id.tv_sercah, "field 'tvSercah'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    // bang is declared as a plain View, so it needs no cast and any kind of view with this id is
    // accepted.
    view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
    target.bang = view;
    view = finder.findRequiredView(source, R.id.tv_video, "field 'tvVideo'");
    target.tvVideo = finder.castView(view, R.id.tv_video, "field 'tvVideo'");
    view = finder.findRequiredView(source, R.id.tv_voice, "field 'tvVoice'");
    target.tvVoice = finder.castView(view, R.id.tv_voice, "field 'tvVoice'");
    view = finder.findRequiredView(source, R.id.tv_community, "field 'tvCommunity'");
    target.tvCommunity = finder.castView(view, R.id.tv_community, "field 'tvCommunity'");
    view = finder.findRequiredView(source, R.id.ll_more_video, "field 'llMoreVideo'");
    target.llMoreVideo = finder.castView(view, R.id.ll_more_video, "field 'llMoreVideo'");
    view = finder.findRequiredView(source, R.id.rv_video_list, "field 'rvVideoList'");
    target.rvVideoList = finder.castView(view, R.id.rv_video_list, "field 'rvVideoList'");
    view = finder.findRequiredView(source, R.id.ll_more_voice, "field 'llMoreVoice'");
    target.llMoreVoice = finder.castView(view, R.id.ll_more_voice, "field 'llMoreVoice'");
    view = finder.findRequiredView(source, R.id.rv_voice_list, "field 'rvVoiceList'");
    target.rvVoiceList = finder.castView(view, R.id.rv_voice_list, "field 'rvVoiceList'");
    view = finder.findRequiredView(source, R.id.ll_more_community, "field 'llMoreCommunity'");
    target.llMoreCommunity = finder.castView(view, R.id.ll_more_community, "field 'llMoreCommunity'");
    view = finder.findRequiredView(source, R.id.rv_community_list, "field 'rvCommunityList'");
    target.rvCommunityList = finder.castView(view, R.id.rv_community_list, "field 'rvCommunityList'");
    // The layout must hold a FlowLayout under this id, otherwise castView fails here rather than
    // later in flowLabel.
    view = finder.findRequiredView(source, R.id.fl_recommend_label, "field 'flRecommendLabel'");
    target.flRecommendLabel = finder.castView(view, R.id.fl_recommend_label, "field 'flRecommendLabel'");
    view = finder.findRequiredView(source, R.id.ll_no_search_content, "field 'llNoSearchContent'");
    target.llNoSearchContent = finder.castView(view, R.id.ll_no_search_content, "field 'llNoSearchContent'");
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'");
    target.llRecommend = finder.castView(view, R.id.ll_recommend, "field 'llRecommend'");
    view = finder.findRequiredView(source, R.id.ll_video, "field 'llVideo'");
    target.llVideo = finder.castView(view, R.id.ll_video, "field 'llVideo'");
    view = finder.findRequiredView(source, R.id.ll_voice, "field 'llVoice'");
    target.llVoice = finder.castView(view, R.id.ll_voice, "field 'llVoice'");
    view = finder.findRequiredView(source, R.id.ll_community, "field 'llCommunity'");
    target.llCommunity = finder.castView(view, R.id.ll_community, "field 'llCommunity'");
    view = finder.findRequiredView(source, R.id.ll_search_content, "field 'llSearchContent'");
    target.llSearchContent = finder.castView(view, R.id.ll_search_content, "field 'llSearchContent'");
  }

  /**
   * Drops every reference set by bind so the target no longer holds the view tree; any later use
   * of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.etSercah = null;
    target.tvSercah = null;
    target.rlSearch = null;
    target.bang = null;
    target.tvVideo = null;
    target.tvVoice = null;
    target.tvCommunity = null;
    target.llMoreVideo = null;
    target.rvVideoList = null;
    target.llMoreVoice = null;
    target.rvVoiceList = null;
    target.llMoreCommunity = null;
    target.rvCommunityList = null;
    target.flRecommendLabel = null;
    target.llNoSearchContent = null;
    target.llRecommend = null;
    target.llVideo = null;
    target.llVoice = null;
    target.llCommunity = null;
    target.llSearchContent = null;
  }
}
