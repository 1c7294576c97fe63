/*
 * Sticker message attachment of type 3, named by a catalog and a chartlet. packData writes both
 * under the keys "catalog" and "chartlet", and parseData reads them back under the same keys, so a
 * renamed key must change in both places. A key missing on parse leaves its field null.
 */
package com.torlavel.more.fixer.netease.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 贴图消息附件: a sticker named by its catalog and chartlet (image name).
 */
public class StickerAttachment extends CustomAttachment {

    private static final int TYPE_STICKER = 3;
    private static final String KEY_CATALOG = "catalog";
    private static final String KEY_CHARTLET = "chartlet";

    private String catalog;
    private String chartlet;

    public StickerAttachment() {
        super(TYPE_STICKER);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.catalog = data.getString(KEY_CATALOG);
        this.chartlet = data.getString(KEY_CHARTLET);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_CATALOG, catalog);
        data.put(KEY_CHARTLET, chartlet);
        return data;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getChartlet() {
        return chartlet;
    }
}
