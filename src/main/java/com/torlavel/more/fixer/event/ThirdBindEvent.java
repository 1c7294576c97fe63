/*
 * Carries a user id, a wsource value and a platform name, all set at construction; only the first
 * two have getters.
 */
package com.torlavel.more.fixer.event;

public class ThirdBindEvent {
    private String userId;
    private String wsource;
    private String platformName;

    public ThirdBindEvent(String userId, String wsource, String platformName) {
        this.userId = userId;
        this.wsource = wsource;
        this.platformName = platformName;
    }

    public String getUserId() {
        return userId;
    }

    public String getWsource() {
        return wsource;
    }
}
