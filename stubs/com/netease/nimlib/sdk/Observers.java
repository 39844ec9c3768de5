/*
 * Part of the NIM SDK stand-in (com.netease.nimlib): the registered observers of one kind of event,
 * each told on the main thread.
 */
package com.netease.nimlib.sdk;

import java.util.ArrayList;
import java.util.List;

public class Observers<T> {

    private final List<Observer<T>> observers = new ArrayList<>();

    public void register(Observer<T> observer, boolean register) {
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void fire(final T event) {
        for (final Observer<T> observer : new ArrayList<>(observers)) {
            NIMClient.post(new Runnable() {
                @Override
                public void run() {
                    observer.onEvent(event);
                }
            });
        }
    }
}
