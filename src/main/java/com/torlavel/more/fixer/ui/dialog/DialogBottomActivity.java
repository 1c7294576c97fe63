/*
 * Shows a bottom list of options chosen by the "type" extra and returns the one tapped. initEvent
 * maps the type to one of the preset string lists and shows it through BottomDialogAdapter. On an
 * item tap it returns result code 200 with the option text as "value", the same type, and the
 * "others" bundle it received. Cancel and a tap on the root close without a result, and the screen
 * is forced to portrait.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.BottomDialogAdapter;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 底部选择对话框
 */

public class DialogBottomActivity extends BaseAppGeneralActivity {


    private BottomDialogAdapter adapter;
    /**
     * Built when the instance is created, from resource strings read through UIUtils.
     * Arrays.asList gives fixed-size lists, and they are only copied into items here.
     */
    private List<String> bindOptions = Arrays.asList(UIUtils.getString(R.string.bind_change), UIUtils.getString(R.string.bind_cancel));
    private List<String> savePicOptions = Arrays.asList(UIUtils.getString(R.string.save_pic));
    private List<String> commentCopyOptions = Arrays.asList(UIUtils.getString(R.string.chasingcar_comment_copy), UIUtils.getString(R.string.chasingcar_comment_report));
    private List<String> commentReasonOptions = Arrays.asList(UIUtils.getString(R.string.chasingcar_comment_ad), UIUtils.getString(R.string.chasingcar_comment_cow)
            , UIUtils.getString(R.string.chasingcar_comment_beat), UIUtils.getString(R.string.chasingcar_comment_other));
    private List<String> authYearOptions = Arrays.asList(UIUtils.getString(R.string.auth_year_1), UIUtils.getString(R.string.auth_year_2)
            , UIUtils.getString(R.string.auth_year_3), UIUtils.getString(R.string.auth_year_4), UIUtils.getString(R.string.auth_year_5)
            , UIUtils.getString(R.string.auth_year_6));
    private List<String> authTypeOptions = Arrays.asList(UIUtils.getString(R.string.auth_type_1), UIUtils.getString(R.string.auth_type_2)
            , UIUtils.getString(R.string.auth_type_3), UIUtils.getString(R.string.auth_type_4), UIUtils.getString(R.string.auth_type_5)
            , UIUtils.getString(R.string.auth_type_6), UIUtils.getString(R.string.auth_type_7));
    /**
     * Echoed back with the result so the caller can tell which list the value came from.
     */
    private String type = "";
    /**
     * Extra data from the caller, returned as is with the result; null if none was sent.
     */
    private Bundle others;
    /**
     * Stays empty for a null, empty or unknown type, and the list then shows nothing.
     */
    private List<String> items = new ArrayList<>();
    @Bind(R.id.lv)
    ListView lv;

    @Override
    public void initView() {
        setContentView(R.layout.activity_dialog_bottom);
    }

    @Override
    public void windowFeature() {
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        // type becomes null if the extra is absent, and a switch on a null String would throw,
        // hence the isNotEmpty guard.
        type = intent.getStringExtra("type");
        others = intent.getBundleExtra("others");
        // An unknown type matches no case and leaves items empty; for example, "auth_year" copies
        // the six year strings.
        if (StringUtils.isNotEmpty(type)) {
            switch (type) {
                case "bind":
                    items.addAll(bindOptions);
                    break;
                case "save_pic":
                    items.addAll(savePicOptions);
                    break;
                case "comment1":
                    items.addAll(commentCopyOptions);
                    break;
                case "comment2":
                    items.addAll(commentReasonOptions);
                    break;
                case "auth_year":
                    items.addAll(authYearOptions);
                    break;
                case "auth_type":
                    items.addAll(authTypeOptions);
                    break;
            }
        }
        // The adapter gets this same items list, so the position in the click callback indexes it
        // directly.
        adapter = new BottomDialogAdapter(this, items);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyLogV2.d_general("选择 " + items.get(position));
                Intent intent = new Intent();
                // value is the shown text; for example, the second entry for type "bind" is the
                // bind_cancel string.
                intent.putExtra("value", items.get(position));
                intent.putExtra("type", type);
                intent.putExtra("others", others);
                setResult(200, intent);
                finishAndAnimationFromTop();
            }
        });
    }

    @Override
    public void onReceive(ParseShowMakeOrderBean bean) {

    }

    @Override
    public void onBackPressed() {
        onBackPressedTopAnim();
    }

    @OnClick({R.id.tv_cancel, R.id.view_root})
    public void onViewClicked(View view) {
        // Both ids close the same way, and no result is set.
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.view_root:
                finishAndAnimationFromTop();
                break;
        }
    }
}
