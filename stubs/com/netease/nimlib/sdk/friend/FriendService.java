/*
 * Stand-in for the NIM SDK's FriendService (com.netease.nimlib, not served in the version the app
 * calls): the in-memory friend list. A direct add puts the account on it at once.
 */
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import java.util.LinkedHashSet;
import java.util.Set;

public class FriendService {

    private final Set<String> friends = new LinkedHashSet<>();

    public InvocationFuture<Void> addFriend(AddFriendData data) {
        friends.add(data.getAccount());
        return new InvocationFuture<>(200, null);
    }
}
