/*
 * Shows the description tab of an expert video. newInstance stores the read type and the detail
 * bean. initEvent fills the title, time, play count, text, author and avatar from that bean and
 * seeds the like and collect state, which refreshCounts draws. onViewClicked opens the author page
 * or the share sheet, or, after a login check, sends one of four add or cancel requests keyed by
 * mContent. Each request's result view updates the shared flags and counts, writes them back into
 * detail and posts a CollectLikeEvent, which onMainThread also receives to repaint.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.RoundImageView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.ExpertDetailBean;
import com.torlavel.more.fixer.event.CollectLikeEvent;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.expert.ExpertInfoActivity;
import com.torlavel.more.fixer.util.ClickFilter;
import com.torlavel.more.fixer.util.ReadTypeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Title: 专家 - 视频详情 描述
 */

public class ExpertVideoInfoFragment extends BaseMainFragment {

    /**
     * The ViewBinder fills these fields in bind and nulls them in unbind, so they hold views only
     * while the layout is bound.
     */
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.iv_collection)
    ImageView ivCollection;
    @Bind(R.id.tv_num_collection)
    TextView tvNumCollection;
    @Bind(R.id.iv_good)
    ImageView ivGood;
    @Bind(R.id.tv_num_good)
    TextView tvNumGood;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.imv_avatar)
    RoundImageView imvAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    /**
     * refreshCounts keeps both counts at zero or above by clamping them before it draws.
     */
    private int likeCount = 0;//点赞的数
    private int collectCount = 0;//收藏的数
    /**
     * These flags pick which request onViewClicked sends and which icon and colour refreshCounts
     * draws.
     */
    private boolean liked = false;
    private boolean collected = false;
    /**
     * Held only in memory; newInstance sets it, and initEvent and share read it.
     */
    private ExpertDetailBean.DataBean detail;
    private Dialog dialog;
    /**
     * Copied from the detail in initEvent; while it stays empty, a tap on vg_userinfo does
     * nothing.
     */
    private String token = "";
    /**
     * Appended to the share link; initEvent restores it from the arguments and falls back to the
     * value set by newInstance.
     */
    private String readType = "";

    /**
     * Expects array[0] to be the read type String and array[1] the ExpertDetailBean.DataBean; any
     * other order or type throws ClassCastException. mContent and readType go into the arguments
     * Bundle; detail does not, so after the system recreates the fragment initEvent sees a null
     * detail and leaves the views unfilled.
     */
    public static BaseMainFragment newInstance(String mContent, Object[] array) {
        BaseMainFragment fragment = new ExpertVideoInfoFragment();
        fragment.mContent = mContent;
        ExpertVideoInfoFragment videoInfoFragment1 = (ExpertVideoInfoFragment) fragment;
        videoInfoFragment1.readType = (String) array[0];
        videoInfoFragment1.detail = (ExpertDetailBean.DataBean) array[1];
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", mContent);
        bundle.putString("readType", videoInfoFragment1.readType);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + mContent);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_expertvideo_info);
    }

    @Override
    public void initEvent() {
        // Reading readType back from the arguments covers a recreated instance whose field is
        // empty; the second getString argument keeps the current value when the key is absent.
        Bundle args = getArguments();
        if (args != null) {
            readType = args.getString("readType", readType);
        }
        //注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check stops a second run of initEvent from registering again, which
            // EventBus rejects with an exception.
            EventBus.getDefault().register(this);
        }
        // Switches the page state through the base class's show once RxJavaUtil's delay ends.
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
        // Calling load and then hide leaves the empty layout hidden at once, so this tab shows no
        // empty state even when detail is null.
        vgEmpty.load();
        vgEmpty.hide();
        // With a null detail or info, every view keeps its layout text and the counts stay
        // undrawn, because refreshCounts is only called inside.
        if (detail != null) {
            ExpertDetailBean.DataBean.InfoBean info = detail.getInfo();
            if (info != null) {
                token = info.getToken();
                tvTitle.setText(info.getTitle());
                tvTime.setText(info.getSend_time());
                // A read value of 120, for example, shows as 120次播放.
                tvRead.setText(info.getRead() + "次播放");
                tvInfo.setText(info.getContent());
                tvName.setText(info.getName());
                tvSign.setText(info.getRemark());
                //设置头像
                ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder().isFit(false).isSquareAvatar(true).build();
                // The avatar is requested as a thumbnail sized to 60dp in pixels, e.g. 180 px at a
                // density of 3.
                ImageLoaderPresenter.getInstance(getActivity()).load(PicUrlUtil.parseThumbUrl(info.getIcon(), UIUtils.dip2px(60)), imvAvatar, imageLoaderBean);
                //点赞和收藏的数
                likeCount = info.getLikesed();
                collectCount = info.getCollect_num();
                // Only a value of exactly 1 counts as liked or collected; any other value reads as
                // not set.
                liked = detail.getInfo().getIs_like() == 1;
                collected = detail.getInfo().getIscollect() == 1;
                refreshCounts();
            }
        }
    }


    @OnClick({R.id.vg_userinfo, R.id.imv_share, R.id.iv_collection, R.id.tv_num_collection, R.id.iv_good, R.id.tv_num_good, R.id.tv_share})
    public void onViewClicked(View view) {
        // A click that ClickFilter reports as too fast is dropped before any branch runs.
        if (ClickFilter.isFastClick()) {
            return;
        }
        Intent intent;
        // Each icon shares a case with its count text, so tapping either one toggles the same
        // state.
        switch (view.getId()) {
            case R.id.vg_userinfo:
                if (StringUtils.isEmpty(token)) {
                    return;
                }
                intent = new Intent(getActivity(), ExpertInfoActivity.class);
                intent.putExtra("token",token);
                startActivity(intent);
                break;
            case R.id.imv_share:
            case R.id.tv_share:
                share();
                break;
            case R.id.iv_collection:
            case R.id.tv_num_collection:
                // checkLogin opens the login screen and returns false when no user is logged in,
                // so no request is sent and the tap is not retried after login.
                if (checkLogin()) {
                    if (collected) {//取消收藏
                        // The current collected flag picks cancel or add; the result view then
                        // flips the flag, so the next tap sends the opposite request.
                        new UniversalPresenter(new UncollectView(), FixerApi3.CancelCollectionModel.class).receiveData(1, mContent, "7");
                    } else {//添加收藏
                        new UniversalPresenter(new CollectView(), FixerApi3.AddCollectionModel.class).receiveData(1, mContent, "7");
                    }
                }
                break;
            case R.id.iv_good:
            case R.id.tv_num_good:
                if (checkLogin()) {
                    if (liked) {//取消点赞
                        // Same arguments as the collect requests; only the model class and the
                        // result view differ.
                        new UniversalPresenter(new UnlikeView(), FixerApi3.LikeCancelModel.class).receiveData(1, mContent, "7");
                    } else {//点赞
                        new UniversalPresenter(new LikeView(), FixerApi3.LikeAddModel.class).receiveData(1, mContent, "7");
                    }
                }
                break;
        }
    }

    //点击分享
    private void share() {
        // Returns without sharing when detail or its info is missing.
        if (detail == null || detail.getInfo() == null) {
            return;
        }
        ExpertDetailBean.DataBean.InfoBean info = detail.getInfo();
        String title = info.getSharetitle();
        String content = info.getShare_description();
        if (StringUtils.isEmpty(content)) {
            content = UIUtils.getString(R.string.share_default_title);//显示标题
        }
        Intent intent = new Intent(getActivity(), ShareDialogActivity.class);
        // The link is built from mContent, then passed through ReadTypeUtil.appendReadType with
        // the current readType.
        intent.putExtra("share_url", ReadTypeUtil.appendReadType("http://skill.video.example/ClassroomDetail?id=" + mContent, readType));
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        intent.putExtra("shareType4ExperienceId", mContent);
        intent.putExtra("shareType4Experience", "41");
        startActivityBottomAnim(intent);
    }

    //刷新点赞和收藏
    private void refreshCounts() {
        // Clamps negatives to zero: an unlike at likeCount 0 gives -1, which is reset to 0 here
        // before the result view writes it into detail and posts it.
        likeCount = likeCount > 0 ? likeCount : 0;
        collectCount = collectCount > 0 ? collectCount : 0;

        //点赞 UI
        tvNumGood.setText(likeCount > 0 ? "" + likeCount : "点赞");
        tvNumGood.setTextColor(liked ? UIUtils.getColor(R.color.main_color) : UIUtils.getColor(R.color.txt_color_999999));
        ivGood.setImageResource(liked ? R.drawable.icon_ask_isgood : R.drawable.icon_ask_good);
        //收藏 UI
        tvNumCollection.setText(collectCount > 0 ? "" + collectCount : "收藏");
        tvNumCollection.setTextColor(collected ? UIUtils.getColor(R.color.main_color) : UIUtils.getColor(R.color.txt_color_999999));
        ivCollection.setImageResource(collected ? R.drawable.icon_ask_iscollection : R.drawable.icon_ask_collection);
    }

    //关闭对话框
    private void dismissDialog() {
        // Does nothing when the fragment has no activity or the activity is finishing; dialog is
        // then left unchanged.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * 检查用户是否登录
     */
    private boolean checkLogin() {
        if (UserUtil.isLogin()) {
            return true;
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEvent, and skips unregistering when initEvent never
        // registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 订阅点赞和收藏的事件
     */
    @Subscribe
    public void onMainThread(CollectLikeEvent event) {
        // Every CollectLikeEvent, including the ones this fragment posts itself, replaces all four
        // fields and repaints.
        liked = event.isLiked();
        likeCount = event.getLikeCount();
        collected = event.isCollected();
        collectCount = event.getCollectCount();
        refreshCounts();
    }


    /**
     * 添加收藏
     */
    private class CollectView extends UniversalViewImpl {
        @Override
        public void showData(int offset, Object object) {
            // The result is cast to String, so a result of any other type throws
            // ClassCastException.
            onCollected(offset, (String) object);
        }

        @Override
        public void showError(String msg) {
            // On an error the flags and counts are left unchanged, so the next tap sends the same
            // add request again.
            super.showError(msg);
            dismissDialog();
        }

        public void onCollected(int offset, String data) {
            dismissDialog();
            collected = true;
            // The count is adjusted locally instead of being reloaded, e.g. 4 becomes 5.
            collectCount++;
            refreshCounts();
            // Writing back keeps detail in step, so a later run of initEvent reads the new flag
            // and count.
            if (detail != null && detail.getInfo() != null) {
                detail.getInfo().setIscollect(1);
                detail.getInfo().setCollect_num(collectCount);
            }
            // Because this fragment is registered, it also receives this event synchronously,
            // which sets the same values again.
            EventBus.getDefault().post(new CollectLikeEvent(liked, likeCount, collected, collectCount));
        }
    }

    /**
     * 取消收藏
     */
    private class UncollectView extends UniversalViewImpl {
        @Override
        public void showData(int offset, Object object) {
            onUncollected(offset, (String) object);
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissDialog();
        }

        public void onUncollected(int offset, String data) {
            dismissDialog();
            collected = false;
            // From 0 this gives -1, which refreshCounts clamps to 0 before the count is written to
            // detail.
            collectCount--;
            refreshCounts();
            if (detail != null && detail.getInfo() != null) {
                detail.getInfo().setIscollect(0);
                detail.getInfo().setCollect_num(collectCount);
            }
            EventBus.getDefault().post(new CollectLikeEvent(liked, likeCount, collected, collectCount));
        }
    }

    /**
     * 添加点赞
     */
    private class LikeView extends UniversalViewImpl {
        @Override
        public void showData(int offset, Object object) {
            onLiked(offset, (String) object);
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissDialog();
        }

        public void onLiked(int offset, String data) {
            dismissDialog();
            liked = true;
            // Like the collect case, the like count is raised locally, e.g. 9 becomes 10.
            likeCount++;
            refreshCounts();
            if (detail != null && detail.getInfo() != null) {
                detail.getInfo().setIs_like(1);
                detail.getInfo().setLikesed(likeCount);
            }
            EventBus.getDefault().post(new CollectLikeEvent(liked, likeCount, collected, collectCount));
        }
    }

    /**
     * 取消点赞
     */
    private class UnlikeView extends UniversalViewImpl {
        @Override
        public void showData(int offset, Object object) {
            onUnliked(offset, (String) object);
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissDialog();
        }

        public void onUnliked(int offset, String data) {
            dismissDialog();
            liked = false;
            // From 0 this gives -1, which refreshCounts turns back into 0 before the write-back.
            likeCount--;
            refreshCounts();
            if (detail != null && detail.getInfo() != null) {
                detail.getInfo().setIs_like(0);
                detail.getInfo().setLikesed(likeCount);
            }
            EventBus.getDefault().post(new CollectLikeEvent(liked, likeCount, collected, collectCount));
        }
    }
}
