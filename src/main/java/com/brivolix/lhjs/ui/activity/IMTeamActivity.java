/*
 * Shows a group chat session: the base message activity hosts an IMTeamFragment built in
 * fragment(), and this activity keeps its title bar and that fragment in step with the group's
 * data. On each resume it loads the group from the local cache or the server and passes it to both
 * the title and the fragment. Between onCreate and onDestroy it listens to group, member and
 * friend changes from the UI kit, and to an IMTeamFinishEvent on the event bus that closes the
 * screen. The option button opens the group introduction screen with the order number and group id
 * from this screen's intent.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.event.IMTeamFinishEvent;
import com.brivolix.lhjs.ui.fragment.IMTeamFragment;
import com.brivolix.lhjs.util.Util;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群聊界面
 */
public class IMTeamActivity extends BaseMessageActivity implements View.OnClickListener{
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_option)
    TextView ivOption;
    @Bind(R.id.bang)
    View bang;
    /**
     * Last group loaded; the change observers ignore group updates until it is set.
     */
    private Team team;
    /**
     * Set in fragment(); updateTeamInfo and the observers call into it, so they need fragment() to
     * have run first.
     */
    private IMTeamFragment fragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_im_team;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before the listeners below touch the views.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(this);
        ivOption.setVisibility(View.VISIBLE);
        ivOption.setOnClickListener(this);
        ivOption.setText("简介");

        // 监听群资料、群成员和好友变化
        registerTeamUpdateObserver(true);
        // Registered here and unregistered in onDestroy so the finish event posted by the
        // introduction screen can close this activity.
        EventBus.getDefault().register(this);

        Util.setStatusBar(this,IMTeamActivity.this,bang,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Passing false removes the same three observers that onCreate added.
        registerTeamUpdateObserver(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IMTeamFinishEvent imTeamFinishEvent) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning from another screen reloads the group name into the
        // title.
        requestTeamInfo();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected MessageFragment fragment() {
        Bundle arguments = getIntent().getExtras();
        // Requires the launching intent to carry extras; the fragment receives them together with
        // the session type Team.
        arguments.putSerializable("type", SessionTypeEnum.Team);
        fragment = new IMTeamFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_team_container);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_option:
                //简介
                Intent intent = new Intent(this, IMTeamIntroductionActivity.class);
                intent.putExtra("orderNo",getIntent().getStringExtra("orderNo"));
                // The group id handed on is this screen's account extra.
                intent.putExtra("teamId",getIntent().getStringExtra("account"));
                startActivity(intent);
                break;
        }
    }

    /**
     * 请求群基本信息
     */
    private void requestTeamInfo() {
        // 先取本地缓存，没有再从服务器获取
        Team t = NimUIKit.getTeamProvider().getTeamById(sessionId);
        // A cached group is used directly and no server request is made.
        if (t != null) {
            updateTeamInfo(t);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(sessionId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result,int code) {
                    if (success && result != null) {
                        updateTeamInfo(result);
                    } else {
                        // On a failed fetch or an empty result a toast is shown and the screen
                        // closes.
                        onRequestTeamInfoFailed();
                    }
                }
            });
        }
    }

    private void onRequestTeamInfoFailed() {
        Toast.makeText(this, "获取群组信息失败!", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void updateTeamInfo(final Team d) {
        if (d == null) {
            return;
        }

        team = d;
        if (team != null){
            tvTitle.setText(team.getName());
            // Hands the group to the fragment as well as to the title.
            fragment.setTeam(team);
        }
    }

    TeamDataChangedObserver teamDataChangedObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            if (team == null) {
                return;
            }

            // Only the entry whose id matches the loaded group is applied; the loop stops at the
            // first match.
            for (Team t : teams) {
                if (t.getId().equals(team.getId())) {
                    updateTeamInfo(t);
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {
            if (team == null || IMTeamActivity.this.team == null) {
                return;
            }

            if (!team.getId().equals(IMTeamActivity.this.team.getId())) {
                return;
            }
            // A removed group that matches the current one is still passed to updateTeamInfo,
            // refreshing the title and fragment with its data.
            updateTeamInfo(team);
        }
    };

    TeamMemberDataChangedObserver teamMemberDataChangedObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> member) {
            // Member and friend changes only redraw the message list; they do not reload the
            // group.
            fragment.refreshMessageList();
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> member) {
        }
    };

    ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            fragment.refreshMessageList();
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            fragment.refreshMessageList();
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            fragment.refreshMessageList();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            fragment.refreshMessageList();
        }
    };

    /**
     * One flag adds or removes all three observers together, so onCreate and onDestroy stay
     * symmetric.
     */
    private void registerTeamUpdateObserver(boolean register) {
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
    }

}
