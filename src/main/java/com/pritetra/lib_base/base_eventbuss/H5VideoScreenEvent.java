package com.pritetra.lib_base.base_eventbuss;

/**
 * Posted when a web-view video enters (land = true) or leaves full screen.
 */
public class H5VideoScreenEvent {
    private final boolean land;

    public H5VideoScreenEvent(boolean land) {
        this.land = land;
    }

    public boolean isLand() {
        return land;
    }
}
