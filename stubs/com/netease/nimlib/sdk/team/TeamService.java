/*
 * Stand-in for the NIM SDK's TeamService (com.netease.nimlib, not served in the version the app
 * calls). The app's teams are made on the NIM server by the app's backend, with the user in them,
 * and the app learns their ids from that backend. This stand-in has no NIM server: a team asked
 * for by id is taken as one of those, named as the backend stand-in's team data (stubs/server)
 * names it, and kept from then on; the team list is the teams kept.
 */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TeamService {

    private final Map<String, Team> teams = new LinkedHashMap<>();

    public InvocationFuture<List<Team>> queryTeamList() {
        return new InvocationFuture<>(200, queryTeamListBlock());
    }

    public List<Team> queryTeamListBlock() {
        return new ArrayList<>(teams.values());
    }

    /**
     * The kept team, null when it was never asked for.
     */
    public Team queryTeamBlock(String teamId) {
        return teams.get(teamId);
    }

    public InvocationFuture<Team> queryTeam(String teamId) {
        if (teamId == null) {
            return new InvocationFuture<>(404, null);
        }
        Team team = teams.get(teamId);
        if (team == null) {
            server.Db db = server.Server.db();
            com.google.gson.JsonObject made;
            synchronized (db) {
                made = db.get("teams", "tid", teamId);
            }
            team = new Team(teamId, server.Db.str(made, "tname"), server.Db.str(made, "icon"));
            teams.put(teamId, team);
        }
        return new InvocationFuture<>(200, team);
    }
}
