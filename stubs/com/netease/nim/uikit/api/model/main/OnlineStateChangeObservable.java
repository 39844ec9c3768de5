/*
 * Stand-in for the NIM UIKit's OnlineStateChangeObservable (com.netease.nim.uikit, a source module
 * not served): the registered online-state observers. Other accounts are never online in the
 * in-memory IM, so no change comes to tell them of.
 */
package com.netease.nim.uikit.api.model.main;

import java.util.ArrayList;
import java.util.List;

public class OnlineStateChangeObservable {

    private final List<OnlineStateChangeObserver> observers = new ArrayList<>();

    public void registerOnlineStateChangeListeners(OnlineStateChangeObserver observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }
}
