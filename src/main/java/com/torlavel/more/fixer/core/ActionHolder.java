/*
 * A single static slot for a no-argument Action. setAction replaces any earlier one, and getAction
 * returns null before the first set.
 */
package com.torlavel.more.fixer.core;

public class ActionHolder {

    private static Action action;

    public static Action getAction() {
        return action;
    }

    public static void setAction(Action action) {
        ActionHolder.action = action;
    }

    public interface Action {

        void perform();

    }


}
