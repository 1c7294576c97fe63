/*
 * Acts as a short-lived routing screen. It shows a loading animation and fetches live details for
 * the id passed in the intent, then starts one follow-up screen and finishes itself without
 * animation. The inner DetailView receives the result and picks the destination from enrollment
 * status, whether an id was given, and the entry's state and media. Back presses are ignored until
 * either callback has run.
 */
package com.torlavel.more.fixer.ui.live;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import butterknife.Bind;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.LiveApi;
import com.torlavel.more.fixer.bean.LiveDetailBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.PhotoViewActivity;
import com.torlavel.more.fixer.util.EnrollChecker;

import java.util.ArrayList;

public class LivePreActivity extends BaseAppGeneralActivity {

    @Bind(R.id.imv_loading)
    ImageView imvLoading;

    /**
     * Set by both callbacks; until then onBackPressed swallows the back key.
     */
    private boolean dataLoaded = false;

    @Override
    public void initView() {
        setContentView(R.layout.activity_live_pre);
    }

    @Override
    public void init() {
        // A drawable that is not an AnimationDrawable, or a missing one, only gets its exception
        // printed, and a static image is left on screen.
        try {
            ((AnimationDrawable) imvLoading.getDrawable()).start();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initEvent() {
        // A null or empty id becomes an empty string, which later sends the result down the no-id
        // branch.
        final String id = getIntent().getStringExtra("id");
        String liveId = id;
        if (StringUtils.isEmpty(liveId)) {
            liveId = "";
        }
        // Requests the details once, with load mode 1, an empty second argument and the id.
        new UniversalPresenter(new DetailView(liveId), LiveApi.LiveDetailModel.class)
                .receiveData(1, "", liveId);
    }

    @Override
    public void onBackPressed() {
        if (dataLoaded) {
            super.onBackPressed();
        }
    }

    private class DetailView extends UniversalViewImpl {

        private String liveId = "";

        public DetailView(String liveId) {
            this.liveId = liveId;
        }

        @Override
        public void showData(int loadMode, Object data) {
            handleDetail(loadMode, (LiveDetailBean.DataBean) data);
        }

        public void handleDetail(int loadMode, LiveDetailBean.DataBean data) {
            // This is set before the finishing check, so back works again even when no screen is
            // started.
            dataLoaded = true;
            if (isFinishing()) {
                return;
            }
            // Eligible enrollment takes precedence over all other routing and opens the sign-up
            // screen with the id and the negated isLived value.
            boolean isEnrolled = EnrollChecker.getInstance().isEnrollEligible(data.getIs_enroll(), data.getMy_enroll());
            if (isEnrolled) {
                Intent intent = new Intent(LivePreActivity.this, LiveSignUpActivity.class);
                intent.putExtra("id", data.getId());
                intent.putExtra("isLive", !data.isLived());
                startActivity(intent);

                finishNoAnimation();
                return;
            }

            // With an id, the state decides. An unLive entry goes straight to the live screen when
            // it has no notice image, or shows the image first when it has one. Living entries,
            // and entries with no video_src, open the live screen directly; all others open it
            // with isLive false.
            if (StringUtils.isNotEmpty(liveId)) {

                if (data.isUnLive()) {
                    final String hint = data.getNotice_img();

                    if (StringUtils.isEmpty(hint)) {
                        Intent intent = new Intent(LivePreActivity.this,
                                data.isFullScreenLive() ? LiveFullScreenActivity.class : LiveActivity.class);
                        intent.putExtra("bean", data);
                        startActivity(intent);

                        finishNoAnimation();
                        return;
                    }

                    // The notice image opens in PhotoViewActivity with a share URL built from the
                    // id; full-screen entries use the vertical-screen page, and the other page
                    // adds type 0.
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(hint);
                    Intent intent = new Intent(LivePreActivity.this, PhotoViewActivity.class);
                    intent.putStringArrayListExtra("urlsOrPaths", paths);
                    intent.putExtra("title", "示例直播预告");
                    String webUrl;
                    if (data.isFullScreenLive()) {
                        webUrl = "http://share.example/activity/live/liveDetailVerticalScreen.html?id=" + data.getId();
                    } else {
                        webUrl = "http://share.example/activity/live/liveDetail.html?id=" + data.getId()
                                + "&type=" + "0";
                    }
                    intent.putExtra("share_url", webUrl);
                    intent.putExtra("share_title", data.getTitle());
                    intent.putExtra("share_content", data.getShare_description());
                    intent.putExtra("needClickPicFinish", false);
                    startActivity(intent);

                    finishNoAnimation();
                    return;
                }

                if (data.isLiving()) { // 跳直播间
                    Intent intent = new Intent(LivePreActivity.this,
                            data.isFullScreenLive() ? LiveFullScreenActivity.class : LiveActivity.class);
                    intent.putExtra("bean", data);
                    startActivity(intent);

                    finishNoAnimation();
                    return;
                }

                if (StringUtils.isEmpty(data.getVideo_src())) {
                    Intent intent = new Intent(LivePreActivity.this,
                            data.isFullScreenLive() ? LiveFullScreenActivity.class : LiveActivity.class);
                    intent.putExtra("bean", data);
                    startActivity(intent);

                    finishNoAnimation();
                    return;
                }

                Intent intent = new Intent(LivePreActivity.this,
                        data.isFullScreenLive() ? LiveFullScreenActivity.class : LiveActivity.class);
                // Only this path sets isLive to false: it is reached when video_src is present and
                // the entry is neither unLive nor living.
                intent.putExtra("isLive", false);
                intent.putExtra("bean", data);
                startActivity(intent);

                finishNoAnimation();
                return;
            }

            // Without an id, only a living entry opens the live screen; anything else falls back
            // to LiveBeforeActivity.
            if (data.isLiving()) {
                Intent intent = new Intent(LivePreActivity.this,
                        data.isFullScreenLive() ? LiveFullScreenActivity.class : LiveActivity.class);
                intent.putExtra("bean", data);
                startActivity(intent);

                finishNoAnimation();
                return;
            }

            Intent intent = new Intent(LivePreActivity.this, LiveBeforeActivity.class);
            startActivity(intent);

            finishNoAnimation();
        }

        @Override
        public void showError(String error) {
            // On any error the screen still routes onward, to LiveBeforeActivity with hasTip
            // false, after logging the message.
            dataLoaded = true;
            MyLogV2.e_net("error=" + error);
            Intent intent = new Intent(LivePreActivity.this, LiveBeforeActivity.class);
            intent.putExtra("hasTip", false);
            startActivity(intent);

            finishNoAnimation();
        }

    }
}
