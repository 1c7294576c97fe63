/*
 * Screen for choosing between the debug and release domain for two separate stored settings, one
 * per radio group, with the second group holding the H5 choice. initEvent checks the buttons that
 * match the stored values. Pressing OK writes the checked choices back and then restarts the whole
 * app.
 */
package com.torlavel.more.fixer.ui.base;

import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.vdolrm.lrmutils.BaseApplication;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.util.DebugDomainPrefs;

public class DebugActivity extends BaseAppGeneralActivity {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;


    @Bind(R.id.r1)
    RadioGroup r1;
    @Bind(R.id.r2)
    RadioGroup r2;
    @Bind(R.id.tv_debug)
    RadioButton tvDebug;
    @Bind(R.id.tv_release)
    RadioButton tvRelease;


    @Bind(R.id.tv_debug_h5)
    RadioButton tvDebugH5;
    @Bind(R.id.tv_release_h5)
    RadioButton tvReleaseH5;

    @Override
    public void initView() {
        setContentView(R.layout.activity_debug);
    }

    @Override
    public void init() {
        layoutTitle.setText("域名配置");
    }

    @Override
    public void initEvent() {
        // 1 = debug domain, 2 = release domain
        switch (DebugDomainPrefs.getDomain(false)) {
            case 1:
                tvDebug.setChecked(true);
                break;
            case 2:
                tvRelease.setChecked(true);
                break;
        }
        switch (DebugDomainPrefs.getDomain(true)) {
            case 1:
                tvDebugH5.setChecked(true);
                break;
            case 2:
                tvReleaseH5.setChecked(true);
                break;
        }
    }

    /**
     * Clicks on the four radio buttons fall through to default. The group already moves the check,
     * and nothing is saved until OK is pressed.
     */
    @OnClick({R.id.layout_title_left, R.id.tv_debug, R.id.tv_debug_h5, R.id.tv_release, R.id.tv_release_h5,
            R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_ok:
                // setDomain takes the debug choice first and the H5 flag second, so choosing
                // release in r1 writes (false, false). If a group has no checked button its id is
                // -1, so neither branch runs and that stored value stays as it was, but the
                // restart below still happens.
                if (r1.getCheckedRadioButtonId() == R.id.tv_release) {
                    DebugDomainPrefs.setDomain(false, false);
                } else if (r1.getCheckedRadioButtonId() == R.id.tv_debug) {
                    DebugDomainPrefs.setDomain(true, false);
                }
                if (r2.getCheckedRadioButtonId() == R.id.tv_release_h5) {
                    DebugDomainPrefs.setDomain(false, true);
                } else if (r2.getCheckedRadioButtonId() == R.id.tv_debug_h5) {
                    DebugDomainPrefs.setDomain(true, true);
                }
                restartApp();
                break;
            default:
                break;
        }
    }


    /**
     * The launch intent is started before the process kills itself, so the app comes back up as a
     * new process that begins at its launcher screen.
     */
    private void restartApp() {
        BaseApplication.getInstance().exit(this);
        Intent i = getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        Process.killProcess(Process.myPid());

    }

}
