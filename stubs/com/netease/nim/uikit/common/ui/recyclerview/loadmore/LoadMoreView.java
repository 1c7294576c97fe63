// Stand-in for the NetEase IM UI kit (nim uikit, with the app maker's vdo additions): only the members the app calls.
package com.netease.nim.uikit.common.ui.recyclerview.loadmore;

/** The "load more" row of a message list. */
public abstract class LoadMoreView {
}
