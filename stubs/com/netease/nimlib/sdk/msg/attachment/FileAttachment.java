// Stand-in for the NetEase IM SDK (nimlib): a local, in-memory replacement with only the members the app calls.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/** Attachment of a file kept at a url (remote) or a path (local); made from JSON holding "url" and/or "path". */
public class FileAttachment implements MsgAttachment {
    protected String url;
    protected String path;

    public FileAttachment() {
    }

    public FileAttachment(String json) {
        try {
            JSONObject object = new JSONObject(json);
            url = object.optString("url", null);
            path = object.optString("path", null);
        } catch (JSONException e) {
            // not JSON: no url, no path
        }
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The JSON fields of this attachment; subclasses add theirs. */
    protected JSONObject toJsonObject() throws JSONException {
        return new JSONObject().putOpt("url", url).putOpt("path", path);
    }

    @Override
    public String toJson(boolean send) {
        try {
            return toJsonObject().toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
