/*
 * Stand-in for the NIM SDK's LocalAntiSpamResult (com.netease.nimlib, not served in the version the
 * app calls): the local sensitive-word check of a text. Operator 0 no hit, 1 replaced, 2 refused,
 * 3 left to the server.
 */
package com.netease.nimlib.sdk.msg.model;

public class LocalAntiSpamResult {

    private final int operator;

    private final String content;

    public LocalAntiSpamResult(int operator, String content) {
        this.operator = operator;
        this.content = content;
    }

    public int getOperator() {
        return operator;
    }

    public String getContent() {
        return content;
    }
}
