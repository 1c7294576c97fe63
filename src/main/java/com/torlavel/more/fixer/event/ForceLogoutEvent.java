/*
 * Holds nothing; only the class identity signals receivers.
 */
package com.torlavel.more.fixer.event;

public class ForceLogoutEvent {
}
