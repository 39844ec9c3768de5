/*
 * Stand-in for the NIM UIKit's NIMPopupMenu (com.netease.nim.uikit, a source module not served): a
 * popup menu. The app only declares a field of it.
 */
package com.netease.nim.uikit.common.ui.popupmenu;

public class NIMPopupMenu {
}
