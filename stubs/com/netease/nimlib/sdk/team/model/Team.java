/*
 * Stand-in for the NIM SDK's Team (com.netease.nimlib, not served in the version the app calls): a
 * team this account is a member of, with the name and icon the backend gave it (see TeamService).
 */
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public class Team implements Serializable {

    private final String id;

    private String name;

    private String icon;

    public Team(String id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * The teams the in-memory TeamService knows are the ones this account was put in.
     */
    public boolean isMyTeam() {
        return true;
    }
}
