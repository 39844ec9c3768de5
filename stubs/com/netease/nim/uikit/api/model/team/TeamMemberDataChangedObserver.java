/*
 * Stand-in for the NIM UIKit's TeamMemberDataChangedObserver (com.netease.nim.uikit, a source
 * module not served): told of updated and removed team members.
 */
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamMemberDataChangedObserver {
    void onUpdateTeamMember(List<TeamMember> members);

    void onRemoveTeamMember(List<TeamMember> members);
}
