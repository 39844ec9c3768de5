/*
 * Binds the six views of an AddFriendActivity by id: bind finds each required view in source and
 * assigns it to the target field with a cast, and unbind sets the same six fields back to null.
 */
package com.brivolix.lhjs.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.view.ClearEditText;

public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
    // castView converts the view to the field's declared type, so lay_back becomes a LinearLayout
    // here, while AboutOurActivity types the same id as AutoLinearLayout.
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.tv_srach, "field 'tvSrach'");
    target.tvSrach = finder.castView(view, R.id.tv_srach, "field 'tvSrach'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.friend_listView, "field 'friendListView'");
    target.friendListView = finder.castView(view, R.id.friend_listView, "field 'friendListView'");
  }

  /**
   * Nulls every field set in bind, so the activity holds no view references once unbound.
   */
  @Override public void unbind(T target) {
    target.layBack = null;
    target.tvTitle = null;
    target.imgAdd = null;
    target.tvSrach = null;
    target.etPhone = null;
    target.friendListView = null;
  }
}
