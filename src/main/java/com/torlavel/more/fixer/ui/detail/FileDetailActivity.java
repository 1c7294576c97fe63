/*
 * Shows the detail screen of one file: it reads the file id and read type from the launching
 * intent, fetches the file's details through a presenter, and fills in the title, size, file-type
 * icon and the like and collect counters. Taps are handled in one switch: back closes the screen,
 * the share icon opens a share dialog, and open, like and collect first send a signed-out user to
 * login. Like and collect each send an add or cancel request chosen by the current local flag, and
 * on success the callback flips that flag and adjusts the counter itself instead of reloading. The
 * three inner callbacks share the activity's fields and return early once the activity is
 * finishing.
 */
package com.torlavel.more.fixer.ui.detail;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_utils.UrlFileSuffixUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.FileDetailBean;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.file.FileDownloadActivity;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.FixerRequestManager;
import com.torlavel.more.fixer.util.ReadTypeUtil;

public class FileDetailActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right_l)
    ImageView layoutTitleRightL;
    @Bind(R.id.imv_avatar)
    ImageView imvAvatar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_size)
    TextView tvSize;
    @Bind(R.id.tv_open)
    TextView tvOpen;
    @Bind(R.id.imv_praise)
    ImageView imvPraise;
    @Bind(R.id.tv_praise)
    TextView tvPraise;
    @Bind(R.id.vg_praise)
    LinearLayout vgPraise;
    @Bind(R.id.imv_collect)
    ImageView imvCollect;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.vg_collect)
    LinearLayout vgCollect;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.tv_filename)
    TextView tv_filename;
    /**
     * Key for every request on this screen; when it is empty, loadDetail, like and collect return
     * without sending anything.
     */
    private String fileId = "";
    private String title = "";
    /**
     * Filled from the detail response; until then it is empty and a tap on open does nothing
     * beyond the login check.
     */
    private String fileUrl = "";

    /**
     * Comes from the readtype extra and is only used to extend the share link.
     */
    private String readType = "";//阅读方式

    /**
     * These four are set from the server on each detail load and are afterwards changed only
     * locally by the like and collect callbacks, so they reflect local toggles until the next
     * load.
     */
    private boolean collected = false;//是否收藏
    private boolean praised = false;//是否点赞
    private int praiseCount = 0;//点赞数量
    private int collectCount = 0;//收藏数量

    /**
     * Text handed to the share dialog; replaced by a default string when the server's description
     * is empty.
     */
    private String shareContent = "";


    /**
     * Only sets the content view whose ids the binder looks up.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_file_detail);
    }

    /**
     * Both listener callbacks on vgEmpty retry the same detail request, so a tap on its empty or
     * error state reloads the screen.
     */
    @Override
    public void init() {
        layoutTitle.setText(UIUtils.getString(R.string.title_file));
        layoutTitleRightL.setImageResource(R.drawable.title_share);
        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                loadDetail();
            }

            @Override
            public void onReloadClick() {
                loadDetail();
            }
        });
    }

    /**
     * The id and readtype extras come from the caller; the id is recorded with the tracker before
     * the detail request starts, and the last call passes a fixed code to the request manager.
     */
    @Override
    public void initEvent() {
        Intent intent = getIntent();
        fileId = intent.getStringExtra("id");

        readType = intent.getStringExtra("readtype");

        BbsTracker.getInstance().trackCid(this, fileId);

        loadDetail();
        FixerRequestManager.getInstance().loadData("45");
    }

    @OnClick({R.id.layout_title_left, R.id.tv_open, R.id.vg_praise, R.id.vg_collect, R.id.layout_title_right_l})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.layout_title_right_l:
                // The share link is built from fileId plus the read type, while title and
                // shareContent are whatever the last successful detail load left, which is empty
                // strings before one.
                Intent intent = new Intent(this, ShareDialogActivity.class);
                String url = "http://share.example/dataDetail?appid=YOUR_APP_ID&id=" + fileId;
                intent.putExtra("share_url", ReadTypeUtil.appendReadType(url, readType));
                intent.putExtra("content", shareContent);
                intent.putExtra("title", title);
                intent.putExtra("shareType4Experience", "46");
                intent.putExtra("shareType4ExperienceId", fileId);
                startActivityBottomAnim(intent);
                break;
            case R.id.tv_open:
                // Login is checked before the URL, so a signed-out user is sent to login even
                // before the details have arrived.
                if (UserUtil.isNotLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (StringUtils.isEmpty(fileUrl))
                    return;
                Intent fileIntent = new Intent(this, FileDownloadActivity.class);
                fileIntent.putExtra("url", fileUrl);
                fileIntent.putExtra("title", title);
                startActivity(fileIntent);
                break;
            case R.id.vg_praise:
                if (StringUtils.isEmpty(fileId))
                    return;

                if (UserUtil.isNotLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // The request is chosen by the local flag: praised true sends a cancel, false
                // sends an add. The flag itself changes only in PraiseCallback once a result comes
                // back, so a failed request leaves the view as it was.
                if (praised) {

                    new UniversalPresenter(new PraiseCallback(), FixerApi3.LikeCancelModel.class).receiveData(1, fileId, "6");
                } else {
                    new UniversalPresenter(new PraiseCallback(), FixerApi3.LikeAddModel.class).receiveData(1, fileId, "6");
                }
                break;
            case R.id.vg_collect:
                if (StringUtils.isEmpty(fileId))
                    return;

                if (UserUtil.isNotLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }

                // Same pattern as likes: collected picks the cancel or add request, and
                // CollectCallback flips the flag only on a result.
                if (collected) {
                    new UniversalPresenter(new CollectCallback(), FixerApi3.CancelCollectionModel.class).receiveData(1, fileId, "6");
                } else {
                    new UniversalPresenter(new CollectCallback(), FixerApi3.AddCollectionModel.class).receiveData(1, fileId, "6");
                }
                break;

        }
    }

    /**
     * Each call builds a new presenter with a new DetailCallback. With no fileId nothing is sent
     * and vgEmpty keeps whatever state it is in.
     */
    private void loadDetail() {
        if (StringUtils.isEmpty(fileId))
            return;

        new UniversalPresenter(new DetailCallback(), FixerApi2.FileDetailLoader.class).receiveData(1, fileId);
    }

    /**
     * vgEmpty is null once the binder has unbound, so a late network error is then ignored.
     */
    @Override
    public void onNoNetwork() {
        if (vgEmpty == null)
            return;

        vgEmpty.showNetError();
    }

    private Dialog progressDialog;

    /**
     * Callers rely on this being harmless when no dialog exists; it clears the reference so a
     * later call does nothing.
     */
    private void dismissDialog() {
        if (isFinishing())
            return;

        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // A progress dialog still showing is dismissed here, since dismissDialog skips it once the
        // screen is finishing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
    }

    /**
     * Renders collected and collectCount. A count of zero or below shows the fixed label text
     * instead of a number: 0 shows the label, 5 shows "5".
     */
    private void refreshCollectView() {
        if (collected) {
            imvCollect.setImageResource(R.drawable.icon_ask_iscollection);
            tvCollect.setTextColor(UIUtils.getColor(R.color.main_color));
        } else {
            imvCollect.setImageResource(R.drawable.icon_ask_collection);
            tvCollect.setTextColor(UIUtils.getColor(R.color.txt_color_666666));
        }

        tvCollect.setText(collectCount <= 0 ? "收藏" : collectCount + "");
    }

    /**
     * Same rule as refreshCollectView for the like state and count: a count of 0 shows the label,
     * 3 shows "3".
     */
    private void refreshPraiseView() {
        if (praised) {
            tvPraise.setTextColor(UIUtils.getColor(R.color.main_color));
            imvPraise.setImageResource(R.drawable.icon_ask_isgood);
        } else {
            tvPraise.setTextColor(UIUtils.getColor(R.color.txt_color_666666));
            imvPraise.setImageResource(R.drawable.icon_ask_good);
        }
        tvPraise.setText(praiseCount <= 0 ? "点赞" : praiseCount + "");
    }

    /**
     * Receives the result of an add or cancel collection request; the response is cast to String
     * but its content is not read.
     */
    private class CollectCallback extends UniversalViewImpl {
        @Override
        public void showData(int id, Object data) {
            onCollectResult(id, (String) data);
        }

        public void onCollectResult(int id, String data) {
            if (isFinishing())
                return;

            dismissDialog();

            // The count change reads the old flag, so it must come before the flip. Example:
            // collected true with collectCount 4 becomes false with 3.
            if (collected) {
                collectCount--;
            } else {
                collectCount++;
            }
            collected = !collected;
            refreshCollectView();
        }

        /**
         * On failure only the dialog is dismissed, so the flag and count stay as they were.
         */
        @Override
        public void showError(String error) {
            super.showError(error);
            dismissDialog();
        }
    }

    private class DetailCallback extends UniversalViewImpl {
        @Override
        public void showData(int id, Object data) {
            onDetailLoaded(id, (FileDetailBean.DataBean.InfoBean) data);
        }

        public void onDetailLoaded(int id, FileDetailBean.DataBean.InfoBean data) {
            if (isFinishing())
                return;

            // A null result shows a custom empty message and leaves every field at its previous
            // value.
            if (data == null) {
                vgEmpty.showCustom(R.drawable.empty_message, UIUtils.getString(R.string.empty_content));
                return;
            }

            vgEmpty.hide();

            layoutTitleRightL.setVisibility(View.VISIBLE);

            // The icon follows the URL's suffix, checked in this order with the first match
            // winning; any other suffix gets the default icon.
            fileUrl = data.getUp_files();
            if (UrlFileSuffixUtil.isPdfSuffix(fileUrl)) {
                imvAvatar.setImageResource(R.drawable.file_pdf);
            } else if (UrlFileSuffixUtil.isWordSuffix(fileUrl)) {
                imvAvatar.setImageResource(R.drawable.file_word);
            } else if (UrlFileSuffixUtil.isExcelSuffix(fileUrl)) {
                imvAvatar.setImageResource(R.drawable.file_default);
            } else if (UrlFileSuffixUtil.isPptSuffix(fileUrl)) {
                imvAvatar.setImageResource(R.drawable.file_ppt);
            }  else if (UrlFileSuffixUtil.isPicSuffix(fileUrl)) {
                imvAvatar.setImageResource(R.drawable.file_pic);
            } else{
                imvAvatar.setImageResource(R.drawable.file_default);
            }

            title = data.getTitle();
            tvTitle.setText(title);
            tvSize.setText(data.getFile_size());
            shareContent = data.getShare_description();
            if (StringUtils.isEmpty(shareContent)) {//分享内容为空，用默认内容
                shareContent = UIUtils.getString(R.string.share_default_title);
            }

            // The shown file name is derived by the utility from both the title and the URL.
            tv_filename.setText(UrlFileSuffixUtil.getFileName(title, fileUrl));
            //从服务端获得
            collected = data.getIscollect() != 0;
            praised = data.getIs_like() != 0;
            praiseCount = data.getLikesed();
            collectCount = data.getCollect_num();
            refreshCollectView();
            refreshPraiseView();
        }

        /**
         * A load error is treated like a network error and shows the retry view, whose taps call
         * loadDetail again.
         */
        @Override
        public void showError(String error) {
            super.showError(error);
            if (isFinishing())
                return;

            onNoNetwork();
        }
    }

    /**
     * Mirrors CollectCallback for likes, with the same failure behaviour of leaving state
     * untouched.
     */
    private class PraiseCallback extends UniversalViewImpl {
        @Override
        public void showData(int id, Object data) {
            onPraiseResult(id, (String) data);
        }

        public void onPraiseResult(int id, String data) {
            if (isFinishing())
                return;

            dismissDialog();

            // Example: praised false with praiseCount 2 becomes true with 3, and the label reads
            // "3".
            if (praised) {
                praiseCount--;
            } else {
                praiseCount++;
            }
            praised = !praised;
            refreshPraiseView();
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissDialog();
        }
    }
}
