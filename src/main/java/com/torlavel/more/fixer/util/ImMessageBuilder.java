package com.torlavel.more.fixer.util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds local NIM IMMessage instances for P2P sessions.
 */
public class ImMessageBuilder {

    /**
     * Shared builder, created on the first getInstance call.
     */
    private static ImMessageBuilder instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating a builder.
     */
    public static ImMessageBuilder getInstance() {
        if (instance == null) {
            synchronized (ImMessageBuilder.class) {
                if (instance == null) {
                    instance = new ImMessageBuilder();
                }
            }
        }
        return instance;
    }

    /**
     * Plain text message.
     *
     * @param account    recipient account/IMID
     * @param text       message body
     * @param senderPhoto sender avatar url stored in remote extension
     * @param inbound    true => direction In, false => direction Out
     * @return the built message
     */
    public IMMessage createTextMessage(String account, String text, String senderPhoto, boolean inbound) {
        // Only text uses the SDK's text factory. Every other builder here wraps an attachment in a
        // custom message, and all of them use a P2P session.
        IMMessage message = MessageBuilder.createTextMessage(
                account, SessionTypeEnum.P2P, text);
        message.setStatus(MsgStatusEnum.success);
        message.setDirect(inbound ? MsgDirectionEnum.In : MsgDirectionEnum.Out);
        // Sized for the at most two entries put below.
        Map<String, Object> remoteExt = new HashMap<>(2);
        // A null or empty photo is stored as the literal "error", so avatar_url is always present
        // and never empty.
        remoteExt.put("avatar_url", StringUtils.isEmpty(senderPhoto) ? "error" : senderPhoto);
        message.setRemoteExtension(remoteExt);
        return message;
    }

    /**
     * Audio message encoded as a custom message with a JSON url payload.
     *
     * @param account     recipient account/IMID
     * @param url         audio download url
     * @param durationMs  duration
     * @param senderPhoto sender avatar url stored in remote extension
     * @param inbound     true => direction In, false => direction Out
     * @return the built message
     */
    public IMMessage createAudioMessage(String account, String url, long durationMs,
                                        String senderPhoto, boolean inbound) {
        // If building the JSON throws, the attachment is still created from this initial value and
        // the message is returned anyway.
        String payload = "";
        try {
            JSONObject json = new JSONObject();
            json.put("url", url);
            payload = json.toString();
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }

        AudioAttachment attachment = new AudioAttachment(payload);
        attachment.setDuration(durationMs);

        IMMessage message = MessageBuilder.createCustomMessage(
                account, SessionTypeEnum.P2P, attachment);
        // Audio alone is marked read; the other builders mark the message success.
        message.setStatus(MsgStatusEnum.read);
        message.setDirect(inbound ? MsgDirectionEnum.In : MsgDirectionEnum.Out);
        // Only the audio builder sets an attach status; the others leave the SDK's default.
        message.setAttachStatus(AttachStatusEnum.transferred);
        Map<String, Object> remoteExt = new HashMap<>(2);
        remoteExt.put("avatar_url", StringUtils.isEmpty(senderPhoto) ? "error" : senderPhoto);
        message.setRemoteExtension(remoteExt);
        return message;
    }

    /**
     * Image message encoded as a custom message with sized url payload.
     *
     * @param account     recipient account/IMID
     * @param imageId     message id stored in remote extension
     * @param imageUrl    source image url (will be size-normalised)
     * @param senderPhoto sender avatar url stored in remote extension
     * @param width       image width
     * @param height      image height
     * @param inbound     true => direction In, false => direction Out
     * @return the built message
     */
    public IMMessage createImageMessage(String account, String imageId, String imageUrl,
                                        String senderPhoto, int width, int height, boolean inbound) {
        String payload = "";
        try {
            JSONObject json = new JSONObject();
            // Unlike audio and video, the image url goes through PicUrlUtil.parseNetEaseUrl before
            // it is stored.
            json.put("url", PicUrlUtil.parseNetEaseUrl(imageUrl, 20));
            payload = json.toString();
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }

        ImageAttachment attachment = new ImageAttachment(payload);
        attachment.setHeight(height);
        attachment.setWidth(width);

        IMMessage message = MessageBuilder.createCustomMessage(
                account, SessionTypeEnum.P2P, attachment);
        message.setStatus(MsgStatusEnum.success);
        message.setDirect(inbound ? MsgDirectionEnum.In : MsgDirectionEnum.Out);
        Map<String, Object> remoteExt = new HashMap<>(2);
        // Image, video and location messages carry the caller's id as msgId alongside avatar_url.
        // Text and audio carry only avatar_url.
        remoteExt.put("msgId", imageId);
        remoteExt.put("avatar_url", StringUtils.isEmpty(senderPhoto) ? "error" : senderPhoto);
        message.setRemoteExtension(remoteExt);
        return message;
    }

    /**
     * Video message encoded as a custom message with a plain url payload.
     *
     * @param account     recipient account/IMID
     * @param videoId     message id stored in remote extension
     * @param videoUrl    video download url
     * @param senderPhoto sender avatar url stored in remote extension
     * @param width       video width
     * @param height      video height
     * @param inbound     true => direction In, false => direction Out
     * @param durationMs  duration
     * @return the built message
     */
    public IMMessage createVideoMessage(String account, String videoId, String videoUrl,
                                        String senderPhoto, int width, int height, boolean inbound,
                                        long durationMs) {
        String payload = "";
        try {
            JSONObject json = new JSONObject();
            json.put("url", videoUrl);
            payload = json.toString();
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }

        VideoAttachment attachment = new VideoAttachment(payload);
        attachment.setHeight(height);
        attachment.setWidth(width);
        attachment.setDuration(durationMs);

        IMMessage message = MessageBuilder.createCustomMessage(
                account, SessionTypeEnum.P2P, attachment);
        message.setStatus(MsgStatusEnum.success);
        message.setDirect(inbound ? MsgDirectionEnum.In : MsgDirectionEnum.Out);
        Map<String, Object> remoteExt = new HashMap<>(2);
        remoteExt.put("msgId", videoId);
        remoteExt.put("avatar_url", StringUtils.isEmpty(senderPhoto) ? "error" : senderPhoto);
        message.setRemoteExtension(remoteExt);
        return message;
    }

    /**
     * Location message. A JSON payload is built from the map snapshot url
     * but is not attached to the message.
     *
     * @param account     recipient account/IMID
     * @param locId       message id stored in remote extension
     * @param mapPicUrl   map snapshot url (will be size-normalised)
     * @param senderPhoto sender avatar url stored in remote extension
     * @param lat         latitude
     * @param lng         longitude
     * @param inbound     true => direction In, false => direction Out
     * @param address     resolved address text
     * @return the built message
     */
    public IMMessage createLocationMessage(String account, String locId, String mapPicUrl,
                                           String senderPhoto, double lat, double lng,
                                           boolean inbound, String address) {
        try {
            JSONObject json = new JSONObject();
            json.put("url", PicUrlUtil.parseNetEaseUrl(mapPicUrl, 20));
            json.toString();
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }

        // The location attachment takes no payload; coordinates and address are set on it
        // directly.
        LocationAttachment attachment = new LocationAttachment();
        attachment.setLatitude(lat);
        attachment.setLongitude(lng);
        attachment.setAddress(address);

        IMMessage message = MessageBuilder.createCustomMessage(
                account, SessionTypeEnum.P2P, attachment);
        message.setStatus(MsgStatusEnum.success);
        message.setDirect(inbound ? MsgDirectionEnum.In : MsgDirectionEnum.Out);
        Map<String, Object> remoteExt = new HashMap<>(2);
        remoteExt.put("msgId", locId);
        remoteExt.put("avatar_url", StringUtils.isEmpty(senderPhoto) ? "error" : senderPhoto);
        message.setRemoteExtension(remoteExt);
        return message;
    }
}
