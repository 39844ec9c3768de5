/*
 * Stand-in for the NIM UIKit's RobotInfoProvider (com.netease.nim.uikit, a source module not
 * served): robot accounts. The in-memory IM has none.
 */
package com.netease.nim.uikit.api.model.robot;

import com.netease.nimlib.sdk.robot.model.NimRobotInfo;

public class RobotInfoProvider {

    public NimRobotInfo getRobotByAccount(String account) {
        return null;
    }
}
