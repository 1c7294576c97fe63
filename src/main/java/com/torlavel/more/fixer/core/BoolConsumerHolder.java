/*
 * Keeps one BoolConsumer in a static field that setConsumer overwrites. getConsumer returns null
 * until set, so callers must check before calling onResult.
 */
package com.torlavel.more.fixer.core;

public class BoolConsumerHolder {


    private static BoolConsumer consumer;

    public static BoolConsumer getConsumer() {
        return consumer;
    }

    public static void setConsumer(BoolConsumer consumer) {
        BoolConsumerHolder.consumer = consumer;
    }

    public interface BoolConsumer {

        void onResult(boolean result);

    }


}
