/*
 * Renders a list of followed brands, one row per MyBrandWatchBean.DataBeanX.DataBean, showing a
 * logo, a name and a follow toggle. The base adapter calls convert for each row, which casts the
 * item and hands it to fillItem; fillItem rebinds the shared view fields from the row's holder and
 * then fills them. Tapping the toggle sends an unfollow or follow request through a new
 * UniversalPresenter, and its result goes to a FollowResultView. On success that view posts a
 * BrandLikeEvent with the returned state and the brand id; the row is not redrawn from here.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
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
import com.torlavel.more.fixer.bean.MyBrandWatchBean;
import com.torlavel.more.fixer.event.BrandLikeEvent;
import com.torlavel.more.fixer.api.FixerApi2.BrandFollowLoader;
import com.torlavel.more.fixer.api.FixerApi2.CancelBrandFollowLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class BrandWatchAdapter extends BaseMyAdapter {

    /**
     * Used both for the image loader and for the finishing check in dismissDialog.
     */
    private Activity activity;

    public BrandWatchAdapter(Activity activity, List<MyBrandWatchBean.DataBeanX.DataBean> list) {
        super(activity, list, R.layout.item_mylike_brand);
        this.activity = activity;

    }

    /**
     * These fields are shared by every row and point at the views of whichever row was bound last,
     * so they are only meaningful inside one fillItem call.
     */
    ImageView picView;
    TextView nameText;
    TextView watchView;

    private void bindViews(BaseViewHolder vh) {
        picView = (ImageView) vh.getView(R.id.imv_pic);
        nameText = (TextView) vh.getView(R.id.tv_name);
        watchView = (TextView) vh.getView(R.id.tv_watch);
    }

    public void fillItem(BaseViewHolder vh, final MyBrandWatchBean.DataBeanX.DataBean item, int position) {
        bindViews(vh);
        nameText.setText(item.getName());
        // The thumbnail URL is asked for at 60dp converted to pixels, so the requested size
        // follows screen density.
        ImageLoaderBean loaderBean = new ImageLoaderBean.Builder().isFit(false).build();
        ImageLoaderPresenter.getInstance(activity).load(PicUrlUtil.parseThumbUrl(item.getImg(), UIUtils.dip2px(60)), picView, loaderBean);
        // The toggle's look comes from hasLiked at bind time: the grey "followed" style or the
        // main-colour "+follow" style.
        if (item.hasLiked()) {
            watchView.setText("已关注");
            watchView.setTextColor(UIUtils.getColor(R.color.txt_color_999999));
            watchView.setBackgroundResource(R.drawable.bg_round22_solidtranslate_stroke999999);
        } else {
            watchView.setText("+关注");
            watchView.setTextColor(UIUtils.getColor(R.color.main_color));
            watchView.setBackgroundResource(R.drawable.bg_round22_solidtranslate_strokemain);
        }
        // The listener is set on every bind, replacing the one from the row's previous item, and
        // it captures the final item parameter rather than the shared fields.
        watchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasLiked is read again at click time, and it decides whether the cancel loader
                // or the follow loader runs; both get action flag 1 and the brand id.
                if (item.hasLiked()) {
                    new UniversalPresenter(new FollowResultView(item.getId()), CancelBrandFollowLoader.class).receiveData(1, item.getId());
                } else {
                    new UniversalPresenter(new FollowResultView(item.getId()), BrandFollowLoader.class).receiveData(1, item.getId());
                }
            }
        });

    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        fillItem(helper, (MyBrandWatchBean.DataBeanX.DataBean) item, position);
    }

    class FollowResultView extends UniversalViewImpl {
        private String itemId = "";

        @Override
        public void showData(int actionFlag, Object data) {
            // The loader's result must be a Boolean: another type throws ClassCastException, and
            // null fails at booleanValue.
            handleResult(actionFlag, (Boolean) data);
        }

        public FollowResultView(String itemId) {
            this.itemId = itemId;
        }

        public void handleResult(int actionFlag, Boolean isAddFollow) {
            // The dialog is dismissed before the event is posted, so listeners run after any open
            // dialog has been closed.
            dismissDialog();
            EventBus.getDefault().post(new BrandLikeEvent(isAddFollow.booleanValue(), itemId));
        }

        @Override
        public void showError(String errorMsg) {
            super.showError(errorMsg);
            dismissDialog();
        }
    }

    private Dialog dialog;

    /**
     * This returns without touching the dialog while the activity is null or finishing; otherwise
     * it dismisses a showing dialog and clears the reference, so a second call does nothing.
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
