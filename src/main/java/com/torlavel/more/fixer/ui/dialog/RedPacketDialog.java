/*
 * Shows the result of a shake draw during a live stream: a win or miss message, a picture, the
 * prize name and a confirm button. The constructor builds the views. Each showInfo call stores the
 * result, rewrites the content to match it and replays a slide-and-fade entrance. The stored info
 * and the targetUrl chosen from it are read again later by the confirm click and the dismiss
 * listener, so both reflect the last showInfo call.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.ShakeInfoBean;
import com.torlavel.more.fixer.event.PrizeWonEvent;
import com.torlavel.more.fixer.ui.base.H5Activity;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播中间的摇一摇结果的对话框
 */
public class RedPacketDialog extends Dialog implements View.OnClickListener {

    ViewGroup rootView;

    ImageView pictureView;

    TextView titleView;

    TextView tipView;
    TextView tip2View;

    TextView confirmButton;

    private ShakeInfoBean info;
    /**
     * Link opened by the confirm button. When it is empty, the button only closes the dialog. It
     * is set only for a winning result whose isUrl() is true.
     */
    private String targetUrl = "";

    /**
     * themeResId goes straight to Dialog. The views exist once the constructor returns but hold no
     * result until showInfo.
     */
    public RedPacketDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public void showInfo(ShakeInfoBean info) {
        this.info = info;
        updateContent();
        playEnterAnimation();
    }

    private void initView(Context context) {
        View rootView_ = LayoutInflater.from(context).inflate(R.layout.activity_live_redpackage_dialog, null);
        rootView = rootView_.findViewById(R.id.vg_root);
        tipView = rootView_.findViewById(R.id.tv_tip);
        tip2View = rootView_.findViewById(R.id.tv_tip2);
        pictureView = rootView_.findViewById(R.id.imv_pic);
        titleView = rootView_.findViewById(R.id.tv_title);
        confirmButton = rootView_.findViewById(R.id.tv_ok);
        confirmButton.setOnClickListener(this);
        setContentView(rootView_);
        // Touching outside closes the dialog, which still runs the dismiss listener set in
        // updateContent.
        setCanceledOnTouchOutside(true);
    }

    private void playEnterAnimation(){
        ObjectAnimator translationY = new ObjectAnimator();
        // Slides rootView from -100 pixels to 0 over 200 ms while fading alpha from 0 to 1 over
        // 300 ms. play(...).with(...) starts both together, so the fade ends 100 ms after the
        // slide.
        translationY = ObjectAnimator.ofFloat(rootView, "translationY", new float[]{-100F,0f});
        translationY.setDuration(200);
        translationY.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator alpha = new ObjectAnimator();
        alpha = ObjectAnimator.ofFloat(rootView, "alpha", new float[]{0F,1f});
        alpha.setDuration(300);
        alpha.setInterpolator(new AccelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.play(translationY).with(alpha);
        set.start();
    }

    private void updateContent(){
        // A null result changes nothing, leaving any earlier content, link and dismiss listener in
        // place.
        if (info != null){
            tipView.setVisibility(View.VISIBLE);
            if (info.isBingo()){
                // 中奖了
                if (info.isRedPacket()){
                    tipView.setText("恭喜您抢到红包");
                    tip2View.setVisibility(View.VISIBLE);
                }else if (info.isQaTips()){
                    tipView.setText("恭喜您抢到问答券");
                    tip2View.setVisibility(View.GONE);
                }else {
                    tipView.setText("恭喜您抢到精美奖品");
                    tip2View.setVisibility(View.GONE);
                }
                // 判定是否跳转链接
                if (info.isUrl()){
                    // For a link result, the info text itself is used as the URL.
                    targetUrl = info.getInfo();
                }else {
                    targetUrl = "";
                }
                confirmButton.setText("收下");
                // A red packet uses the bundled success image. Other prizes load their remote
                // image without a placeholder, or hide the picture when the image is empty.
                if (info.isRedPacket()){
                    pictureView.setVisibility(View.VISIBLE);
                    pictureView.setImageResource(R.drawable.live_redpackage_suc);
                }else {
                    // 加载图片
                    if (StringUtils.isEmpty(info.getImg())){
                        pictureView.setVisibility(View.GONE);
                    } else {
                        pictureView.setVisibility(View.VISIBLE);
                        //默认是没有占位图的
                        ImageLoaderBean loaderBean = new ImageLoaderBean.Builder()
                                .isFit(false)
                                .isPlaceHolder(false)
                                .build();
                        ImageLoaderPresenter.getInstance(getContext()).load(info.getImg(), pictureView, loaderBean);
                    }
                }
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(info.getPrize());
            }else {
                // A miss always clears the link, shows the bundled failure image and hides the
                // prize title and second tip.
                targetUrl = "";
                if (info.isRedPacket()){
                    tipView.setText("很遗憾您没抢到红包");
                }else {
                    tipView.setText("很遗憾啥也没抢到");
                }
                confirmButton.setText("再接再厉");
                pictureView.setVisibility(View.VISIBLE);
                pictureView.setImageResource(R.drawable.live_redpackage_fail);
                titleView.setVisibility(View.GONE);
                tip2View.setVisibility(View.GONE);
            }
            // The listener is replaced on each update and reads the info field at dismiss time. It
            // posts PrizeWonEvent with the prize name only when isRealObject() is true and
            // hasAddress() is false.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (info != null){
                        if (info.isRealObject() && !info.hasAddress()){
                            EventBus.getDefault().post(new PrizeWonEvent(info.getPrize()));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // With no link, a won red packet also shows a wallet toast before closing. With a link,
        // H5Activity opens it with h5_type "h5_ad", and the dialog closes as well.
        if (StringUtils.isEmpty(targetUrl)){
            if (info != null && info.isBingo() && info.isRedPacket()){
                UIUtils.showToastSafe("已存入“我的钱包”");
            }
            dismiss();
        }else {
            Intent intent = new Intent(getContext(), H5Activity.class);
            intent.putExtra("url", targetUrl);
            intent.putExtra("h5_type", "h5_ad");
            getContext().startActivity(intent);
            dismiss();
        }
    }
}
