/*
 * Stand-in for the NIM SDK's TeamMember (com.netease.nimlib, not served in the version the app
 * calls): a member of a team.
 */
package com.netease.nimlib.sdk.team.model;

public class TeamMember {
}
