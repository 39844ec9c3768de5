/*
 * Fills MyFriendListActivity's view fields from a layout source and clears them again. bind looks
 * up each id with findRequiredView, which fails with the quoted field name in its message if the
 * id is absent, then casts the found view to the field's declared type. unbind sets the same five
 * fields to null so the activity no longer holds its views.
 */
package com.brivolix.lhjs.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class MyFriendListActivity$$ViewBinder<T extends MyFriendListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.friend_listView, "field 'friendListView'");
    target.friendListView = finder.castView(view, R.id.friend_listView, "field 'friendListView'");
    // img_guide is required like the others, so the layout must contain it even though the
    // activity keeps it hidden until the guide is shown.
    view = finder.findRequiredView(source, R.id.img_guide, "field 'imgGuide'");
    target.imgGuide = finder.castView(view, R.id.img_guide, "field 'imgGuide'");
  }

  @Override
  public void unbind(T target) {
    target.layBack = null;
    target.tvTitle = null;
    target.imgAdd = null;
    target.friendListView = null;
    target.imgGuide = null;
  }
}
