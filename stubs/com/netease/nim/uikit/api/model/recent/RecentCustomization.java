/*
 * Stand-in for the NIM UIKit's RecentCustomization (com.netease.nim.uikit, a source module not
 * served): how the recent-contact list is shown. The app only declares a field of it.
 */
package com.netease.nim.uikit.api.model.recent;

public class RecentCustomization {
}
