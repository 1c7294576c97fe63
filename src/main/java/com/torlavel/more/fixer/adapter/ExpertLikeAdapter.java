/*
 * Renders the user's liked people, one row per MyLikeExpertBean.DataBeanX.DataBean, with avatar,
 * name, a joined label line and, for experts only, a like or liked button. convert casts each item
 * for fillItem, which rebinds the shared view fields and then sets content and visibility. Each
 * button starts its own UniversalPresenter request keyed by the item's token, and a LikeResultView
 * gets the Boolean outcome. That view closes any dialog and posts a LikeChangedEvent, which leaves
 * the redrawing of rows to whoever receives the event.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.MyLikeExpertBean;
import com.torlavel.more.fixer.event.LikeChangedEvent;
import com.torlavel.more.fixer.api.FixerApi3.FollowExpertModel;
import com.torlavel.more.fixer.api.FixerApi3.UnfollowExpertModel;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ExpertLikeAdapter extends BaseMyAdapter {

    private Activity activity;
    private boolean expertMode = true;

    public ExpertLikeAdapter(Activity activity, List<MyLikeExpertBean.DataBeanX.DataBean> list, boolean expertMode) {
        super(activity, list, R.layout.item_mylike_expert);
        this.activity = activity;
        this.expertMode = expertMode;

    }

    /**
     * These fields are shared by every row and point at the views of the row bound last, so they
     * hold only within a single fillItem call.
     */
    ImageView avatarView;
    TextView nameText;
    TextView infoText;
    TextView likeButton;
    TextView likedButton;
    ViewGroup likeLayout;

    private void bindViews(BaseViewHolder vh) {
        avatarView = (ImageView) vh.getView(R.id.imv_avatar);
        nameText = (TextView) vh.getView(R.id.tv_name);
        infoText = (TextView) vh.getView(R.id.tv_info);
        likeButton = (TextView) vh.getView(R.id.tv_like);
        likedButton = (TextView) vh.getView(R.id.tv_liked);
        likeLayout = (ViewGroup) vh.getView(R.id.vg_like);
    }

    public void fillItem(BaseViewHolder vh, final MyLikeExpertBean.DataBeanX.DataBean item, int position) {
        bindViews(vh);
        ImageLoaderBean loaderBean = new ImageLoaderBean.Builder().isFit(false).build();
        ImageLoaderPresenter.getInstance(activity).load(PicUrlUtil.parseThumbUrl(item.getIcon(), UIUtils.dip2px(60)), avatarView, loaderBean);
        nameText.setText(item.getName());
        // Each label is followed by two spaces, so ["A", "B"] becomes "A  B  " with trailing
        // spaces, and an empty list gives empty text.
        StringBuffer sb = new StringBuffer();
        for (String label : item.getLabel()) {
            sb.append(label + "  ");
        }
        infoText.setText(sb.toString());

        // The isExert flag sets the label colour here and, below, whether the like area shows at
        // all.
        if (item.isExert()) {
            infoText.setTextColor(UIUtils.getColor(R.color.main_color));
        } else {
            infoText.setTextColor(UIUtils.getColor(R.color.txt_color_999999));
        }

        if (item.isExert()) {
            likeLayout.setVisibility(View.VISIBLE);
            // Only one of the two buttons is visible at a time, so the visible one decides which
            // of the two listeners can fire.
            if (item.hasLiked()) {
                likeButton.setVisibility(View.GONE);
                likedButton.setVisibility(View.VISIBLE);
            } else {
                likeButton.setVisibility(View.VISIBLE);
                likedButton.setVisibility(View.GONE);
            }

        } else {
            // For a non-expert the whole like area is hidden, but listeners are still attached to
            // its buttons.
            likeLayout.setVisibility(View.GONE);
        }

        // Both listeners capture the final item, so a recycled row acts on the bean it was last
        // bound to.
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UniversalPresenter(new LikeResultView(item.getToken()), FollowExpertModel.class).receiveData(1, item.getToken());
            }
        });
        likedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unfollow uses the same token as follow, so the LikeChangedEvent carries the
                // token as its id.
                new UniversalPresenter(new LikeResultView(item.getToken()), UnfollowExpertModel.class).receiveData(1, item.getToken());
            }
        });

    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        fillItem(helper, (MyLikeExpertBean.DataBeanX.DataBean) item, position);
    }

    class LikeResultView extends UniversalViewImpl {
        private String expertId = "";

        @Override
        public void showData(int actionFlag, Object data) {
            // The result must be a Boolean; any other type throws ClassCastException, and null
            // fails at booleanValue.
            handleResult(actionFlag, (Boolean) data);
        }

        public LikeResultView(String expertId) {
            this.expertId = expertId;
        }

        public void handleResult(int actionFlag, Boolean isAddlike) {
            dismissDialog();
            EventBus.getDefault().post(new LikeChangedEvent(isAddlike.booleanValue(), expertId));
        }

        @Override
        public void showError(String errorMsg) {
            // On error the base handling runs first, and then any dialog is closed, so an open
            // dialog does not stay on screen after a failed request.
            super.showError(errorMsg);
            dismissDialog();
        }
    }

    private Dialog dialog;

    /**
     * This does nothing while the activity is null or finishing; otherwise it dismisses a showing
     * dialog and clears the reference.
     */
    private void dismissDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

}
