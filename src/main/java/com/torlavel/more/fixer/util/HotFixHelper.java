/*
 * Asks the Sophix hot-fix SDK to query for and load a new patch, unless a shared-preferences
 * switch turns this off; callers use one lazily created shared instance.
 */
package com.torlavel.more.fixer.util;

import com.taobao.sophix.SophixManager;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

/**
 * 热修复pacth工具类
 *
 */
public class HotFixHelper {
    private static HotFixHelper instance;

    public static HotFixHelper getInstance() {
        if (instance == null) {
            synchronized (HotFixHelper.class) {
                if (instance == null) {
                    instance = new HotFixHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 加载修复补丁包
     */
    public void loadHotFixPatch() {
        // Reads the key "allow" from the "vdoHotFix" preferences file; it defaults to true, so
        // patch loading runs until false is stored.
        boolean isAllow = (boolean) SharedPreferencesUtil.getParam(UIUtils.getContext(), "vdoHotFix", "allow", true);
        if (isAllow) {
            MyLogV2.d_hotfix("sophix queryAndLoadNewPatch...");
            try {
                SophixManager.getInstance().queryAndLoadNewPatch();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else {
            MyLogV2.d_hotfix("sophix not allow queryAndLoadNewPatch~~~~~");
        }
    }
}
