/*
 * Declares eight key strings for this BasePushUrlParseBean subclass and adds no methods.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：直播中功能解析
 */

public class ParseLiveDanmakuBean extends BasePushUrlParseBean {
    public static final String ID = "id";
    public static final String BANZI_IMG = "banzi_img";
    public static final String CONTENT = "content";
    /**
     * The key text is h_id and SPEAK_TOKEN's is token, so neither can be inferred from its
     * constant name.
     */
    public static final String ID_COMMANT = "h_id";
    public static final String NAME = "name";
    public static final String SPEAK_TOKEN = "token";
    public static final String READ = "read";
    public static final String TYPE = "type";
}
