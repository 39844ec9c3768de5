/*
 * Stand-in for the NIM UIKit's ContactChangedObserver (com.netease.nim.uikit, a source module not
 * served): told of changes to the friend list and the blacklist.
 */
package com.netease.nim.uikit.api.model.contact;

import java.util.List;

public interface ContactChangedObserver {
    void onAddedOrUpdatedFriends(List<String> accounts);

    void onDeletedFriends(List<String> accounts);

    void onAddUserToBlackList(List<String> account);

    void onRemoveUserFromBlackList(List<String> account);
}
