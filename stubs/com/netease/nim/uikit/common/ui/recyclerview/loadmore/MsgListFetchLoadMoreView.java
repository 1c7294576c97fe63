// Stand-in for the NetEase IM UI kit (nim uikit, with the app maker's vdo additions): only the members the app calls.
package com.netease.nim.uikit.common.ui.recyclerview.loadmore;

public class MsgListFetchLoadMoreView extends LoadMoreView {
}
