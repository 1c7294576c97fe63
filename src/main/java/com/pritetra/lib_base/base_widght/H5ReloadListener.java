package com.pritetra.lib_base.base_widght;

/**
 * H5 重新加载
 */
public class H5ReloadListener {

    /**
     * 重新加载接口
     */
    public interface OnH5ReloadListener {
        /**
         * 重新加载
         *
         * @param url 重新加载的网址
         * @return true means processed
         */
        boolean onH5Reload(String url);
    }

    /**
     * Process-wide, with one listener at a time: each set replaces the previous one. The reference
     * is held until it is cleared.
     */
    private static OnH5ReloadListener listener = null;

    /**
     * get reload listener
     *
     * @return H5 reload listener
     */
    public static OnH5ReloadListener getListener() {
        return listener;
    }

    /**
     * set listener
     *
     * @param listener OnH5ReloadListener
     */
    public static void setListener(OnH5ReloadListener listener) {
        H5ReloadListener.listener = listener;
    }

    /**
     * clear listener
     */
    public static void clearListener() {
        H5ReloadListener.listener = null;
    }

    /**
     * 移除
     * @param curListener OnH5ReloadListener
     */
    public static void removeListener(OnH5ReloadListener curListener) {
        // Identity check, so an old owner cannot clear a listener registered after it.
        if (listener == curListener) {
            listener = null;
        }
    }

}
