/*
 * Wires the widgets of the post detail screen to the activity that shows a community post. bind
 * gets a finder and the source to search. It looks up each of seventeen layout ids and stores the
 * cast view in the matching field of the target. unbind later sets those same seventeen fields
 * back to null. The target fields are assigned directly, so they must stay non-private in the
 * activity.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

/**
 * The type parameter lets one binder serve CommunityInfoActivity or any subclass, since every
 * field it touches is declared there.
 */
public class CommunityInfoActivity$$ViewBinder<T extends CommunityInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first resolves the id in source through the finder. The finder fails with
   * an exception carrying the quoted field description when the id is absent from the layout. The
   * pair then casts the view to the field's type, so a missing or mistyped widget shows up at bind
   * time rather than as a later null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries a view from the find call to the cast.
    View view;
    view = finder.findRequiredView(source, R.id.rv_comment, "field 'rvComment'");
    target.rvComment = finder.castView(view, R.id.rv_comment, "field 'rvComment'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.img_picture, "field 'imgPicture'");
    target.imgPicture = finder.castView(view, R.id.img_picture, "field 'imgPicture'");
    view = finder.findRequiredView(source, R.id.rv_picture, "field 'rvPicture'");
    target.rvPicture = finder.castView(view, R.id.rv_picture, "field 'rvPicture'");
    view = finder.findRequiredView(source, R.id.tv_reviewNo, "field 'tvReviewNo'");
    target.tvReviewNo = finder.castView(view, R.id.tv_reviewNo, "field 'tvReviewNo'");
    view = finder.findRequiredView(source, R.id.tv_seeNo, "field 'tvSeeNo'");
    target.tvSeeNo = finder.castView(view, R.id.tv_seeNo, "field 'tvSeeNo'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.ll_collection, "field 'llCollection'");
    target.llCollection = finder.castView(view, R.id.ll_collection, "field 'llCollection'");
    view = finder.findRequiredView(source, R.id.tv_title_post, "field 'tvTitlePost'");
    target.tvTitlePost = finder.castView(view, R.id.tv_title_post, "field 'tvTitlePost'");
    view = finder.findRequiredView(source, R.id.img_collection, "field 'imgCollection'");
    target.imgCollection = finder.castView(view, R.id.img_collection, "field 'imgCollection'");
    view = finder.findRequiredView(source, R.id.ll_post_head, "field 'llPostHead'");
    target.llPostHead = finder.castView(view, R.id.ll_post_head, "field 'llPostHead'");
  }

  /**
   * Mirrors bind field for field; a widget added to bind but not here would stay referenced after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.rvComment = null;
    target.srlRefresh = null;
    target.llShare = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvContent = null;
    target.imgPicture = null;
    target.rvPicture = null;
    target.tvReviewNo = null;
    target.tvSeeNo = null;
    target.tvComment = null;
    target.llCollection = null;
    target.tvTitlePost = null;
    target.imgCollection = null;
    target.llPostHead = null;
  }
}
