/*
 * No constructor or setters are declared, so fid and count stay null unless set reflectively.
 */
package com.torlavel.more.fixer.event;

public class ForumCountEvent {
    private String fid;
    private String count;

    public String getFid() {
        return fid;
    }

    public String getCount() {
        return count;
    }
}
