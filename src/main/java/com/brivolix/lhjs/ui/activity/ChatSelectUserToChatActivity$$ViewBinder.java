/*
 * Wires the seven view fields of ChatSelectUserToChatActivity to views found by resource id, and
 * clears them again on unbind. bind and unbind work as a pair over the same target: bind fills
 * every field, and unbind sets the same seven fields to null.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class ChatSelectUserToChatActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.ChatSelectUserToChatActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the field when the id is absent from the
        // source layout, so a renamed id shows up at bind time rather than as a null field later.
        // castView then converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.rv_seleteFriend, "field 'rvSeleteFriend'");
        target.rvSeleteFriend = finder.castView(view, R.id.rv_seleteFriend, "field 'rvSeleteFriend'");
        view = finder.findRequiredView(source, R.id.rl_chat_person, "field 'rlChatPerson'");
        target.rlChatPerson = finder.castView(view, R.id.rl_chat_person, "field 'rlChatPerson'");
        view = finder.findRequiredView(source, R.id.rv_friend, "field 'rvFriend'");
        target.rvFriend = finder.castView(view, R.id.rv_friend, "field 'rvFriend'");
        view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
        target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
        view = finder.findRequiredView(source, R.id.tv_guardianship, "field 'tvGuardianship'");
        target.tvGuardianship = finder.castView(view, R.id.tv_guardianship, "field 'tvGuardianship'");
        view = finder.findRequiredView(source, R.id.tv_chat, "field 'tvChat'");
        target.tvChat = finder.castView(view, R.id.tv_chat, "field 'tvChat'");
        view = finder.findRequiredView(source, R.id.rl_no_friend, "field 'rlNoFriend'");
        target.rlNoFriend = finder.castView(view, R.id.rl_no_friend, "field 'rlNoFriend'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the view hierarchy, so any use of
        // these fields after unbind sees null.
        target.rvSeleteFriend = null;
        target.rlChatPerson = null;
        target.rvFriend = null;
        target.srlRefresh = null;
        target.tvGuardianship = null;
        target.tvChat = null;
        target.rlNoFriend = null;
    }
}
