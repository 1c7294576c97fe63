/*
 * Decides where the app goes at launch and then closes itself. It opens FeatureActivity while the
 * first-start or agreement preference is still true. Otherwise it opens ShowActivity, passing
 * along a single IM message taken from a NIM notification or an FCM push. The static firstLaunch
 * flag lets onResume schedule the start-up check once per process, and that check waits in 100 ms
 * steps until the IM UI kit reports its init complete. Until the check runs, launchDeferred keeps
 * onNewIntent from routing. Later instances route straight from bundleInOnCreate.
 */
package com.torlavel.more.fixer.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.meituan.android.walle.WalleChannelReader;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.vdo.RemoteExtensionUtil;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.umeng.analytics.AnalyticsConfig;
import com.pritetra.lib_base.base_utils.ChannelUtil;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.netease.preference.LoginCredentials;
import com.torlavel.more.fixer.util.AppConstants;
import com.torlavel.more.fixer.util.ImageCacheHelper;

import java.util.ArrayList;
import java.util.Map;

public class WelcomeActivity extends BaseAppGeneralActivity {

    /**
     * Static, so it outlives this instance. It is true only until the first onResume in the
     * process, which is where the one-time start-up task is scheduled.
     */
    private static boolean firstLaunch = true;
    /**
     * Set on a first launch until the start-up task runs. While it is set, onNewIntent only stores
     * the intent, and the task routes from it later.
     */
    private boolean launchDeferred = false;

    @Override
    public void bundleInOnCreate(Bundle savedInstanceState) {

        // A restored instance swaps in an empty intent, so routing finds no notification or push
        // extras from the earlier launch and falls through to the main screen.
        if (savedInstanceState != null) {
            Intent mainIntent = new Intent();
            setIntent(mainIntent);
        }

        // Only the first launch in the process defers routing to the task started in onResume;
        // later launches route at once.
        if (!firstLaunch) {
            routeFromIntent();
        } else {
            launchDeferred = true;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!launchDeferred) {
            routeFromIntent();
        }
    }

    /**
     * A NIM notification extra wins over an FCM push, and both cases return after handing off.
     * With neither, it opens the main screen, or just closes when firstLaunch is false and there
     * is no intent. When the start-up task calls this, firstLaunch has already been cleared, so
     * the choice rests on the intent being non-null.
     */
    private void routeFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                handleNotifyIntent(intent);
                return;
            }
            if (NIMSDK.getMixPushService().isFCMIntent(intent)) {
                handleSessionPayload(NIMSDK.getMixPushService().parseFCMPayload(intent));
                return;
            }
        }

        if (firstLaunch || intent != null) {
            openMainScreen();
        } else {
            finishNoAnimation();
        }
    }

    private boolean hasSavedCredentials() {
        String account = LoginCredentials.getAccount();
        String token = LoginCredentials.getToken();
        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(token);
    }

    private void handleNotifyIntent(Intent intent) {
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // Only exactly one message is forwarded. A null, empty or multi-message extra opens
        // ShowActivity with no extras.
        if (messages != null && messages.size() == 1) {
            IMMessage msg = messages.get(0);
            Intent nimIntent = new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", msg);
            launchShowActivity(nimIntent);
        } else {
            launchShowActivity(null);
        }
    }

    private void handleSessionPayload(String fcmPayload) {
        // The payload is read as a flat string map. Both keys must be present, and sessionType
        // must parse as an integer or Integer.valueOf throws. For example, sessionID "abc" with
        // sessionType "0" builds an empty message for session abc of the type with value 0.
        Map<String, String> payloads = JSON.parseObject(fcmPayload, Map.class);
        String sessionID = payloads.get("sessionID");
        String sessionTypeString = payloads.get("sessionType");
        if (sessionID != null && sessionTypeString != null) {
            IMMessage message = MessageBuilder.createEmptyMessage(sessionID, SessionTypeEnum.typeOfValue(Integer.valueOf(sessionTypeString)), 0);
            // A runtime error while attaching the cached extension is printed and ignored, so the
            // message is still forwarded without it.
            try {
                RemoteExtensionUtil.setRemoteExtension(message, AppConstants.stringCache.get(sessionID), false, false);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            Intent nimIntent = new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", message);
            launchShowActivity(nimIntent);
        } else {
            launchShowActivity(null);
        }
    }

    private void forwardIntent(Intent originalIntent) {
        launchShowActivity(originalIntent);
    }

    private void openMainScreen() {
        launchShowActivity(null);
    }

    /**
     * Copies only the extras of the given intent, not its action or data, onto an explicit
     * ShowActivity intent, then finishes this screen without animation.
     */
    private void launchShowActivity(Intent extras) {
        Intent intent = new Intent(this, ShowActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        finishNoAnimation();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_show);
    }

    @Override
    public void init() {
    }

    @Override
    public void initEvent() {

        checkExternalStorage();

        logChannelInfo();

        try {
            ChannelUtil.getUmengChannel(this);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        // A deep link's type and id are only logged here. A missing parameter comes back null and
        // is logged as the text null.
        Uri uri = getIntent().getData();
        if (uri != null) {
            String type = uri.getQueryParameter("type");
            String id = uri.getQueryParameter("id");
            MyLogV2.d_net("H5唤醒：type=" + type + ",id=" + id);
        }

        // Launched again while the app's task already exists: just close this screen
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // firstLaunch is cleared before the task runs, so no later onResume in this process
        // schedules it again.
        if (firstLaunch) {
            firstLaunch = false;
            Runnable launchTask = new Runnable() {
                @Override
                public void run() {
                    // Wait until the IM UI kit has finished initializing
                    if (!NimUIKit.isInitComplete()) {
                        // Re-posts this same Runnable every 100 ms with no limit, so routing waits
                        // as long as the kit's init takes.
                        new Handler().postDelayed(this, 100);
                        return;
                    }
                    launchDeferred = false;
                    boolean isfirstEnter = (boolean) SharedPreferencesUtil.getParam(WelcomeActivity.this, "isFirstStartApp", "isfirst", true);
                    boolean isAgreement = (boolean) SharedPreferencesUtil.getParam(WelcomeActivity.this, "isAlertAgreement", "isAgreement", true);
                    // Both preferences default to true when absent, so a fresh install goes to
                    // FeatureActivity. Only the first-start flag is written false here, so while
                    // the agreement flag stays true each process start still goes there.
                    if (isfirstEnter || isAgreement) {
                        SharedPreferencesUtil.setParam(WelcomeActivity.this, "isFirstStartApp", "isfirst", false);
                        Intent intent = new Intent(WelcomeActivity.this, FeatureActivity.class);
                        startActivity(intent);
                        finishNoAnimation();
                    } else {
                        routeFromIntent();
                    }
                }
            };
            // A deferred launch waits 100 ms before its first check; otherwise the check runs
            // right away.
            if (launchDeferred) {
                new Handler().postDelayed(launchTask, 100);
            } else {
                launchTask.run();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Drops everything the superclass saved, so a re-created instance gets an empty but
        // non-null bundle, which bundleInOnCreate treats as a restore.
        outState.clear();
    }

    private void checkExternalStorage() {
        // Without mounted external storage only a toast is shown; the image cache directories are
        // created only when storage is mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "未找到SD存储卡,可能影响某些功能的使用", Toast.LENGTH_SHORT).show();
        } else {
            ImageCacheHelper.createCacheDirs();
        }
    }

    private void logChannelInfo() {
        // A channel read from the APK by Walle overrides the Umeng analytics channel when it is
        // non-empty. The two reads below only log the manifest and effective channels, and each
        // catches its own runtime error so one failure does not skip the other.
        String channel = WalleChannelReader.getChannel(getApplicationContext());
        if (!TextUtils.isEmpty(channel)) {
            MyLogV2.d_channel("walle中从META-INF读取到的渠道为 " + channel + ",准备用代码方式设置到umeng");
            AnalyticsConfig.setChannel(channel);
        }
        try {
            MyLogV2.d_channel("manifest中设置的umeng channel=" + ChannelUtil.getUmengChannel(this));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        try {
            MyLogV2.d_channel("从代码中获取出来的umeng channel=" + AnalyticsConfig.getChannel(this));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
