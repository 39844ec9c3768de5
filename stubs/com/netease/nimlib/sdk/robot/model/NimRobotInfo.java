/*
 * Stand-in for the NIM SDK's NimRobotInfo (com.netease.nimlib, not served in the version the app
 * calls): a robot account. The in-memory IM has no robots.
 */
package com.netease.nimlib.sdk.robot.model;

public class NimRobotInfo {
}
