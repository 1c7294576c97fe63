/*
 * Shows the answer options of an exam question as rows: the option letter followed by "." and the
 * option text. In plain mode, checked options get the darker background and main colour and
 * unchecked ones get the default look. With multiSelect on, each option is also compared with the
 * selectedOptions string. Matches turn green, checked non-matches turn red, and the background
 * still follows the checked state. multiSelect is read at bind time, so a change shows only after
 * the rows are rebound.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.ExamQaBean;

import java.util.Arrays;
import java.util.List;

public class ExamOptionAdapter extends BaseMyAdapter {
    private Activity activity;

    public ExamOptionAdapter(Activity activity, List<ExamQaBean.OptionBean> datas, String selectedOptions) {
        super(activity, datas, R.layout.item_exam_option);
        this.activity = activity;
        this.selectedOptions = selectedOptions;
    }

    @Override
    public void convert(BaseViewHolder vh, Object data, int position) {
        bindItem(vh,(ExamQaBean.OptionBean) data, position);
    }

    /**
     * Read at bind time only. Call setMultiSelect before the list first binds, or rebind
     * afterwards.
     */
    private boolean multiSelect = false;

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    ViewGroup rootView;
    TextView optionText, titleText;

    private void bindViews(BaseViewHolder vh) {
        rootView = (ViewGroup) vh.getView(R.id.vg_root);
        optionText = (TextView) vh.getView(R.id.tv_option);
        titleText = (TextView) vh.getView(R.id.tv_title);
    }

    /**
     * The constructor overwrites this initializer, because field initializers run before the
     * constructor body. In multi-select mode contains() is called on it, so it must not be null
     * then.
     */
    private String selectedOptions = "";

    public void bindItem(BaseViewHolder vh, final ExamQaBean.OptionBean bean, int position) {
        bindViews(vh);
        optionText.setText(bean.getOption() + ".");
        titleText.setText(bean.getOption_value());
        if (multiSelect) {
            // A string with a comma is split into a list and matched exactly, with case and spaces
            // counting. For "A,C", option C matches but " C" from "A, C" would not. A string
            // without a comma is compared ignoring case, so "a" matches option "A".
            if (selectedOptions.contains(",")) {
                List<String> asList = Arrays.asList(selectedOptions.split(","));
                // For example, with "A,C" a checked B gets the dddddd background and red text,
                // while an unchecked C gets the f6f6f6 background and green text.
                if (bean.isChecked()) {
                    rootView.setBackgroundResource(R.drawable.bg_round5_soliddddddd_stroke0);
                    if (asList.contains(bean.getOption())) {
                        optionText.setTextColor(UIUtils.getColor(R.color.assist_color_green));
                        titleText.setTextColor(UIUtils.getColor(R.color.assist_color_green));
                    } else {
                        optionText.setTextColor(UIUtils.getColor(R.color.assist_color_red));
                        titleText.setTextColor(UIUtils.getColor(R.color.assist_color_red));
                    }
                } else {
                    rootView.setBackgroundResource(R.drawable.bg_round5_solidf6f6f6_stroke0);
                    if (asList.contains(bean.getOption())) {
                        optionText.setTextColor(UIUtils.getColor(R.color.assist_color_green));
                        titleText.setTextColor(UIUtils.getColor(R.color.assist_color_green));
                    } else {
                        optionText.setTextColor(UIUtils.getColor(R.color.txt_color_2c2c2c));
                        titleText.setTextColor(UIUtils.getColor(R.color.txt_color_2c2c2c));
                    }
                }
            } else {
                if (bean.isChecked()) {
                    rootView.setBackgroundResource(R.drawable.bg_round5_soliddddddd_stroke0);
                    if (selectedOptions.equalsIgnoreCase(bean.getOption())) {
                        optionText.setTextColor(UIUtils.getColor(R.color.assist_color_green));
                        titleText.setTextColor(UIUtils.getColor(R.color.assist_color_green));
                    } else {
                        optionText.setTextColor(UIUtils.getColor(R.color.assist_color_red));
                        titleText.setTextColor(UIUtils.getColor(R.color.assist_color_red));
                    }
                } else {
                    rootView.setBackgroundResource(R.drawable.bg_round5_solidf6f6f6_stroke0);
                    if (selectedOptions.equalsIgnoreCase(bean.getOption())) {
                        optionText.setTextColor(UIUtils.getColor(R.color.assist_color_green));
                        titleText.setTextColor(UIUtils.getColor(R.color.assist_color_green));
                    } else {
                        optionText.setTextColor(UIUtils.getColor(R.color.txt_color_2c2c2c));
                        titleText.setTextColor(UIUtils.getColor(R.color.txt_color_2c2c2c));
                    }
                }
            }
        } else {
            // Single-select mode never looks at selectedOptions. Only the checked flag decides the
            // background and colour.
            if (bean.isChecked()) {
                rootView.setBackgroundResource(R.drawable.bg_round5_soliddddddd_stroke0);
                optionText.setTextColor(UIUtils.getColor(R.color.main_color));
                titleText.setTextColor(UIUtils.getColor(R.color.main_color));
            } else {
                rootView.setBackgroundResource(R.drawable.bg_round5_solidf6f6f6_stroke0);
                optionText.setTextColor(UIUtils.getColor(R.color.txt_color_2c2c2c));
                titleText.setTextColor(UIUtils.getColor(R.color.txt_color_2c2c2c));
            }
        }
    }

}
