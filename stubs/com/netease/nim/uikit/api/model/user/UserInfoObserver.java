/*
 * Stand-in for the NIM UIKit's UserInfoObserver (com.netease.nim.uikit, a source module not
 * served): told when profiles of accounts change.
 */
package com.netease.nim.uikit.api.model.user;

import java.util.List;

public interface UserInfoObserver {
    void onUserInfoChanged(List<String> accounts);
}
