/*
 * Converts custom message JSON of the form {type, data} into attachment objects and back. parse
 * picks the class from type and feeds data to fromJson, while packData writes the same shape for
 * CustomAttachment.toJson.
 */
package com.torlavel.more.fixer.netease.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息附件解析器
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        // Malformed JSON, or a missing type whose null Integer fails to unbox, is swallowed and
        // yields null.
        try {
            JSONObject object = JSON.parseObject(json);
            int type = object.getInteger(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);
            // Types 1, 4, 5 and 6 give null, 2 and 3 give a StickerAttachment, and any other value
            // falls back to DefaultCustomAttachment.
            switch (type) {
                case 1:
                case 4:
                case 5:
                case 6:
                    // 这些类型不生成附件
                    break;
                case 2:
                case 3:
                    attachment = new StickerAttachment();
                    break;
                default:
                    attachment = new DefaultCustomAttachment();
            }
            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {

        }

        return attachment;
    }

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        // A null data leaves the key out, giving just {"type":n}.
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
