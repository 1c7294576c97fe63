package com.pritetra.lib_base.base_eventbuss;

/**
 * Posted when the user deletes one of the pictures picked for a post; carries its position.
 */
public class DelMyPostSendPicEvent {
    private final int position;

    public DelMyPostSendPicEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
