/*
 * Pairs a user token with a forbidden flag; both are plain mutable values with no checks, and the
 * flag defaults to false.
 */
package com.torlavel.more.fixer.bean;
public class LiveForbiddenBean {
    private String token;
    private boolean forbiddened;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isForbiddened() {
        return forbiddened;
    }

    public void setForbiddened(boolean forbiddened) {
        this.forbiddened = forbiddened;
    }
}
