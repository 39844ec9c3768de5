/*
 * Stand-in for the NIM UIKit's PopupMenuItem (com.netease.nim.uikit, a source module not served):
 * an item of NIMPopupMenu. The app only declares a list of them.
 */
package com.netease.nim.uikit.common.ui.popupmenu;

public class PopupMenuItem {
}
