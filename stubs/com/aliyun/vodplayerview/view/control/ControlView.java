// Stand-in for the Aliyun player view module: holds the listener type of the control bar's "more" button.
package com.aliyun.vodplayerview.view.control;

public final class ControlView {
    private ControlView() {
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }
}
