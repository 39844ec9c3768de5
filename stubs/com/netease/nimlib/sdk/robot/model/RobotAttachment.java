/*
 * Stand-in for the NIM SDK's RobotAttachment (com.netease.nimlib, not served in the version the app
 * calls): the attachment of a robot message. Robot answers come from NIM's robot service, which the
 * in-memory IM lacks, so no such message is ever made here.
 */
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class RobotAttachment implements MsgAttachment {

    /**
     * true for the robot's answer, false for the question sent to it.
     */
    public abstract boolean isRobotSend();
}
