/*
 * Keeps the data object of an unrecognised type as a JSON string under type 0 and parses it back
 * when re-packed.
 */
package com.torlavel.more.fixer.netease.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 兼容未知自定义消息
 */
public class DefaultCustomAttachment extends CustomAttachment {

    private String content;

    public DefaultCustomAttachment() {
        super(0);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.content = data.toJSONString();
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = null;

        // If content cannot be parsed, null is returned and packData omits the data key.
        try {
            data = JSONObject.parseObject(content);
        } catch (Exception e) {
        }

        return data;
    }

    public String getContent() {
        return content;
    }
}
