/*
 * Stand-in for the NIM UIKit's ContactChangedObservable (com.netease.nim.uikit, a source module not
 * served): the registered contact observers. The in-memory IM's friend list only grows by the
 * user's own request, so there is no change from elsewhere to tell them of.
 */
package com.netease.nim.uikit.api.model.contact;

import java.util.ArrayList;
import java.util.List;

public class ContactChangedObservable {

    private final List<ContactChangedObserver> observers = new ArrayList<>();

    public void registerObserver(ContactChangedObserver observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }
}
