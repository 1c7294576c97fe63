/*
 * Turns a type code and a link string into a screen launch. isJumpable says whether a pair would
 * open any screen, and jumpByType or jumpByTypeWithAsk start the matching activity from the given
 * BaseActivity, with the link passed as an intent extra. Both jump methods return without doing
 * anything on a null or finishing activity, an empty link or an unknown code. Both send the
 * logged-in user's own id to MyAnswerActivity instead of the skill page. The singleton holds no
 * state.
 */
package com.torlavel.more.fixer.util;

import android.content.Intent;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.ui.brand.BrandAreaDetailActivity;
import com.torlavel.more.fixer.ui.expert.ExpertInfoActivity;
import com.torlavel.more.fixer.ui.usercenter.SkillInfoActivity;
import com.torlavel.more.fixer.ui.usercenter.myanswer.MyAnswerActivity;

/**
 * 根据type分发到对应Activity。
 */
public class ActivityJumper {
    private static ActivityJumper instance;

    /**
     * Creates the single instance lazily, under a class lock, on the first call.
     */
    public static ActivityJumper getInstance() {
        if (instance == null) {
            synchronized (ActivityJumper.class) {
                if (instance == null) instance = new ActivityJumper();
            }
        }
        return instance;
    }

    /**
     * True only when type and link are both non-empty and type is "2", "3" or "4", the same codes
     * jumpByType handles. For example, ("1", "abc") is false, and ("3", "") is false because the
     * link is empty.
     */
    public boolean isJumpable(String type, String link) {
        return StringUtils.isNotEmpty(type) && StringUtils.isNotEmpty(link)
                && (type.equals("2") || type.equals("3") || type.equals("4"));
    }

    /**
     * 跳转（2=专家,3=品牌专区,4=技能）
     */
    public void jumpByType(final BaseActivity act, final String type, final String link) {
        if (act == null || act.isFinishing()) {
            return;
        }

        if (StringUtils.isNotEmpty(type) && StringUtils.isNotEmpty(link)) {
            if (type.equals("2")) {
                Intent ia2 = new Intent(act, ExpertInfoActivity.class);
                ia2.putExtra("token", link);
                act.startActivity(ia2);
            } else if (type.equals("3")) {
                Intent ia2 = new Intent(act, BrandAreaDetailActivity.class);
                ia2.putExtra("id", link);
                act.startActivity(ia2);
            } else if (type.equals("4")) {
                // A user opening their own skill id goes to MyAnswerActivity with no extra. getUid
                // is only called after isLogin returns true.
                if (UserUtil.isLogin() && UserUtil.getUid().equals(link)) {
                    act.startActivity(new Intent(act, MyAnswerActivity.class));
                } else {
                    Intent ia2 = new Intent(act, SkillInfoActivity.class);
                    ia2.putExtra("sid", link);
                    act.startActivity(ia2);
                }
            }
        }
    }

    /**
     * 跳转（1=技能,2=专家）
     */
    public void jumpByTypeWithAsk(BaseActivity act, int type, String sid, boolean needAsk) {
        if (act == null || act.isFinishing()) {
            return;
        }

        // This method takes int codes, where 1 is skill and 2 is expert. Expert is "2" in
        // jumpByType too, but skill is "4" there, so callers must not mix the two code sets.
        if (StringUtils.isNotEmpty(sid) && (type == 1 || type == 2)) {
            if (type == 2) {
                Intent intent = new Intent(act, ExpertInfoActivity.class);
                intent.putExtra("token", sid);
                act.startActivity(intent);
            } else if (type == 1) {
                if (UserUtil.isLogin() && UserUtil.getUid().equals(sid)) {
                    act.startActivity(new Intent(act, MyAnswerActivity.class));
                } else {
                    Intent intent = new Intent(act, SkillInfoActivity.class);
                    intent.putExtra("sid", sid);
                    // showAsk is passed only on the other-user skill path; the expert route and
                    // the own-page route ignore needAsk.
                    intent.putExtra("showAsk", needAsk);
                    act.startActivity(intent);
                }
            }
        }
    }
}
