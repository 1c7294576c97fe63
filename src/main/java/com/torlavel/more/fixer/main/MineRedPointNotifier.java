package com.torlavel.more.fixer.main;

import com.torlavel.more.fixer.core.BoolConsumerHolder;

/**
 * Passes the "mine" tab's red-dot state from the mine page to the main screen (the registered
 * BoolConsumer).
 */
public class MineRedPointNotifier {

    private static MineRedPointNotifier instance;

    public static MineRedPointNotifier getInstance() {
        if (instance == null) {
            synchronized (MineRedPointNotifier.class) {
                if (instance == null) {
                    instance = new MineRedPointNotifier();
                }
            }
        }
        return instance;
    }

    private MineRedPointNotifier() {
    }

    public void showRedPoint(boolean show) {
        BoolConsumerHolder.BoolConsumer consumer = BoolConsumerHolder.getConsumer();
        if (consumer != null) {
            consumer.onResult(show);
        }
    }
}
