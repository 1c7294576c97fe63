/*
 * Holder of an icon, a name and a token, each with a plain getter and setter. Being Serializable,
 * it can be put into a Bundle or an Intent extra.
 */
package com.torlavel.more.fixer.bean;

import java.io.Serializable;

public class AskFindFixerBean implements Serializable {
    private String icon;
    private String name;
    private String token;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
