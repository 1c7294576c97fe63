/*
 * Holds one live-room chat message with its sender, content and moderation flags. The type string
 * decides whether a message counts as a host message, and canbeAction is derived from that check,
 * so changing isAdminMsg changes both results.
 */
package com.torlavel.more.fixer.bean;
public class LiveDanmakuBean {
    private String banzi_img;
    private String content;
    private String id;
    private String name;
    private String token;
    private String type;
    /**
     * forbidden is written through setVdoForBidden and read through isForbidden; it defaults to
     * false.
     */
    private boolean forbidden;
    /**
     * hasBeenDelete defaults to false until setHasBeenDelete is called.
     */
    private boolean hasBeenDelete;
    private String live_id;

    public String getBanzi_img() {
        return banzi_img;
    }

    public void setBanzi_img(String banzi_img) {
        this.banzi_img = banzi_img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isForbidden() {
        return forbidden;
    }

    public boolean isHasBeenDelete() {
        return hasBeenDelete;
    }

    public void setHasBeenDelete(boolean hasBeenDelete) {
        this.hasBeenDelete = hasBeenDelete;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public void setVdoForBidden(boolean forbidden) {
        this.forbidden = forbidden;
    }

    /**
     * type: "" or "1" comment, "2" entered the room, "3" prize, "4" host/admin message.
     */
    public boolean isAdminMsg() {
        // Only the exact string "4" matches: a null, empty or "1" type gives false, and "4 " with
        // a space also gives false, because equals compares the whole string.
        return "4".equals(type);
    }

    /**
     * Only messages of other users can be moderated, not those of the host.
     */
    public boolean canbeAction() {
        // Example: type "2" makes isAdminMsg false, so this returns true; type "4" returns false.
        return !isAdminMsg();
    }
}
