/*
 * Stand-in for the NIM UIKit's OnlineStateChangeObserver (com.netease.nim.uikit, a source module not
 * served): told when accounts go online or offline.
 */
package com.netease.nim.uikit.api.model.main;

import java.util.Set;

public interface OnlineStateChangeObserver {
    void onlineStateChange(Set<String> accounts);
}
