/*
 * A StandardGSYVideoPlayer subclass with three changes: a brightness dialog laid over the player's
 * own area, a network check before playback, and a resume that falls back to a fresh start.
 * showWifiDialog calls resumePlay, either at once or after the user confirms. resumePlay resumes a
 * prepared video or starts playback logic. replay seeks to 0 and then resumes.
 */
package com.torlavel.more.fixer.widght;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.NetUtils.NetCheckUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;

/**
 * 基于StandardGSYVideoPlayer的改进
 */
public class MyGSYVideoView extends StandardGSYVideoPlayer {

    public MyGSYVideoView( Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyGSYVideoView(Context context) {
        super(context);
    }

    public MyGSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dismissBrightnessDialog() {
        super.dismissBrightnessDialog();
    }

    @Override
    protected void showBrightnessDialog(float percent) {
        // The dialog is built here only if mBrightnessDialog is still null after the superclass
        // call; it is then reused.
        super.showBrightnessDialog(percent);
        //亮度弹窗覆盖在播放器所在的区域上
        if(null == mBrightnessDialog){
            View localView = LayoutInflater.from(getActivityContext()).inflate(getBrightnessLayoutId(), null);
            if (localView.findViewById(getBrightnessTextId()) instanceof TextView){
                mBrightnessDialogTv = (TextView) localView.findViewById(getBrightnessTextId());
            }
            mBrightnessDialog = new Dialog(getActivityContext(), R.style.video_style_dialog_progress);
            mBrightnessDialog.setContentView(localView);
            // Not focusable, not touch-modal and not touchable, so gestures keep reaching the
            // player while the dialog shows.
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mBrightnessDialog.getWindow().setLayout(-2, -2);
            WindowManager.LayoutParams localLayoutParams = mBrightnessDialog.getWindow().getAttributes();
            //定义在上方
            localLayoutParams.gravity= Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            // The window takes the player's size and on-screen position, with top-centre gravity.
            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();
            int[] location = new int[2];
            getLocationOnScreen(location);
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];
            mBrightnessDialog.getWindow().setAttributes(localLayoutParams);
        }
        if (!mBrightnessDialog.isShowing()){
            mBrightnessDialog.show();
        }
        if (mBrightnessDialogTv != null){
            // Example: percent 0.456 shows "45%", because the cast truncates.
            mBrightnessDialogTv.setText(((int) (percent * 100))+"%");
        }
    }

    /**
     * 非wifi状态下先弹窗确认，控制播放触发的入口
     */
    @Override
    public void showWifiDialog() {
        int netType = NetCheckUtil.getNetType(UIUtils.getContext());
        MyLogV2.d_general("主动获取网络情况：" + netType);
        // Any network type other than 0 resumes at once; type 0 asks the user to confirm first.
        if (netType != 0){
            resumePlay();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
                resumePlay();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public void resumePlay() {
        // A prepared video resumes where it stopped; otherwise, or if resuming throws a
        // RuntimeException, the playback logic starts again.
        if (mHadPrepared) {
            try{
                onVideoResume();

            }catch (RuntimeException e){
                e.printStackTrace();
                //恢复失败时直接重新加载播放
                startPlayLogic();
            }
        } else {
            startPlayLogic();
        }
    }

    /**
     * 从头开始播放
     */
    public void replay(){
        // Seeks before resuming, so a prepared video continues from the start.
        seekTo(0);
        resumePlay();
    }
}
