package com.pritetra.lib_base.base_eventbuss;

/**
 * Posted when the video page inside a web view reports a network error.
 */
public class H5VideoNetErrorEvent {
}
