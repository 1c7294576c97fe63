/*
 * Holds one type string set in the constructor, with no setter.
 */
package com.torlavel.more.fixer.event;

public class AuthStatusEvent {
    private String type;

    public AuthStatusEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
