package com.pritetra.lib_base.base_eventbuss;

/**
 * Posted when the server answers that the login is no longer valid (code 200001).
 */
public class LoginNoEffectEvent {
}
