/*
 * Stand-in for the NIM UIKit's UserInfoObservable (com.netease.nim.uikit, a source module not
 * served): the registered profile observers. The in-memory IM holds no profiles, so none changes.
 */
package com.netease.nim.uikit.api.model.user;

import java.util.ArrayList;
import java.util.List;

public class UserInfoObservable {

    private final List<UserInfoObserver> observers = new ArrayList<>();

    public void registerObserver(UserInfoObserver observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }
}
