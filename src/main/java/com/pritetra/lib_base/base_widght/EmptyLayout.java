/*
 * Wraps a placeholder view inside a RelativeLayout and switches it between a loading state, an
 * empty or network-error message, and hidden. A caller-set inner content view is shown or hidden
 * opposite the placeholder. The placeholder is inflated in init() but is only added as a child on
 * the first load(), tracked by hasAddEmptyView; the showCustom and showEmptyTxt methods call
 * load(false) first, so adding happens lazily. Clicks on the picture, text or reload label switch
 * to the loading state and then report to the listener. replace() swaps in another placeholder
 * layout and adds it showing loading.
 */
package com.pritetra.lib_base.base_widght;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritetra.lib_base.R;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;

/**
 * 通用EmptyView
 */
public class EmptyLayout extends RelativeLayout {
    /**
     * Callbacks fired after the layout has already switched to loading: onEmptyViewClick for the
     * picture or message, onReloadClick for the reload label.
     */
    public interface OnEmptyViewClickListener {
        void onEmptyViewClick();

        void onReloadClick();
    }

    private View emptyView;
    /**
     * Content set through setViewInner and null until then, so each null check on it skips that
     * step; hide() shows it and the show methods hide it.
     */
    private View viewInner;

    private ImageView imv_empty_pic;
    private TextView tv_empty_text, tv_reload;
    private ImageView imv_vdo_loading;
    private View v_loading;

    private OnEmptyViewClickListener listener;
    /**
     * True once emptyView has been added as a child, so load() never adds it twice; replace()
     * resets it after removing the old view.
     */
    private boolean hasAddEmptyView = false;

    public EmptyLayout(Context context) {
        super(context);
        init();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * init helper
     */
    private void init() {

        // Inflated with attachToRoot false so the parent's layout params apply without adding the
        // view yet; load() adds it later.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.vdo_layout_empty_view, this, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(lp);

        imv_empty_pic = (ImageView) emptyView.findViewById(R.id.imv_empty_pic);
        tv_empty_text = (TextView) emptyView.findViewById(R.id.tv_empty_txt);
        tv_reload = (TextView) emptyView.findViewById(R.id.tv_reload);
        v_loading = emptyView.findViewById(R.id.v_loading);
        // The loading image is looked up inside v_loading, so the layout must place it as a
        // descendant of that view.
        imv_vdo_loading = (ImageView) v_loading.findViewById(R.id.imv_vdo_loading);
        // The picture and the message share the same behaviour: show loading first, then notify
        // the listener.
        imv_empty_pic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (listener != null) {
                    listener.onEmptyViewClick();
                }
            }
        });
        tv_empty_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (listener != null) {
                    listener.onEmptyViewClick();
                }
            }
        });
        tv_reload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (listener != null) {
                    listener.onReloadClick();
                }
            }
        });

        // Keeps the placeholder hidden until a show or load call; viewInner is still null here, so
        // only emptyView is affected.
        hide();
    }


    public void setListener(OnEmptyViewClickListener listener) {
        this.listener = listener;
    }

    public void load() {
        load(true);
    }

    /**
     * Adds the placeholder on the first call only, and later calls just show loading when asked;
     * showCustom passes false so the loading state does not overwrite the message it is about to
     * set.
     */
    public void load(boolean showLoading) {
        if (hasAddEmptyView) {
            if (showLoading) {
                showLoading();
            }
            return;
        }
        addView(emptyView);
        hasAddEmptyView = true;
        if (showLoading) {
            showLoading();
        }
    }

    /**
     * 自定义内容
     *
     * @param showImg 图片资源
     * @param showTxt 文本描述
     */
    public void showCustom(int showImg, String showTxt) {
        if (!hasAddEmptyView) {
            load(false);
        }
        if (null != emptyView) {
            emptyView.setVisibility(View.VISIBLE);
        }
        // A resource id of 0 or less leaves the picture as it was, so after showLoading it stays
        // GONE; an empty text likewise leaves the message hidden.
        if (null != imv_empty_pic && showImg > 0) {
            imv_empty_pic.setVisibility(View.VISIBLE);
            imv_empty_pic.setImageResource(showImg);
        }
        if (null != tv_empty_text && StringUtils.isNotEmpty(showTxt)) {
            tv_empty_text.setVisibility(View.VISIBLE);
            tv_empty_text.setText(showTxt);
        }
        // The reload label is hidden here; showNetError turns it back on after this call.
        if (null != tv_reload) {
            tv_reload.setVisibility(View.GONE);
        }
        if (null != viewInner) {
            viewInner.setVisibility(View.GONE);
        }
        if (null != v_loading) {
            v_loading.setVisibility(View.GONE);
        }
    }

    /**
     * 显示无数据空页面
     */
    public void showEmpty() {
        showCustom(R.drawable.vdo_empty, "暂无内容");
    }


    /**
     * 网络异常
     */
    public void showNetError() {
        // showCustom hides the reload label, so it has to be made visible after this call, not
        // before.
        showCustom(R.drawable.vdo_neterror, "网络请求失败\n请检查您的网络");
        if (null != tv_reload) {
            tv_reload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示文本
     *
     * @param showTxt  文本描述
     * @param paddingT 上内边距
     * @param paddingB 下内边距
     */
    public void showEmptyTxt(String showTxt, int paddingT, int paddingB) {
        if (!hasAddEmptyView) {
            load(false);
        }
        if (null != emptyView) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (null != tv_empty_text) {
            tv_empty_text.setVisibility(View.VISIBLE);
            tv_empty_text.setText(showTxt);
            // Only the top and bottom padding are replaced; left and right keep their current
            // values.
            tv_empty_text.setPadding(tv_empty_text.getPaddingLeft(), paddingT, tv_empty_text.getPaddingRight(), paddingB);
        }

        if (null != viewInner) {
            viewInner.setVisibility(View.GONE);
        }
        if (null != tv_reload) {
            tv_reload.setVisibility(View.GONE);
        }

        if (null != v_loading) {
            v_loading.setVisibility(View.GONE);
        }
    }


    /**
     * showLoading
     */
    private void showLoading() {
        if (null != emptyView) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (null != imv_empty_pic) {
            imv_empty_pic.setVisibility(View.GONE);
        }
        if (null != tv_empty_text) {
            tv_empty_text.setVisibility(View.GONE);
        }
        if (null != tv_reload) {
            tv_reload.setVisibility(View.GONE);
        }
        if (null != viewInner) {
            viewInner.setVisibility(View.GONE);
        }
        if (null != v_loading) {
            v_loading.setVisibility(View.VISIBLE);
        }
        if (null != imv_vdo_loading) {
            // The image must hold an AnimationDrawable, or the cast fails; start() runs on each
            // call to showLoading.
            AnimationDrawable background = (AnimationDrawable) imv_vdo_loading.getDrawable();
            background.start();
        }
    }

    /**
     * 全部替换
     *
     * @param layoutRes 替换的布局文件
     */
    public void replace(int layoutRes) {
        // An empty view attached already is taken off, so load() below attaches the new one.
        if (hasAddEmptyView) {
            removeView(emptyView);
            hasAddEmptyView = false;
        }
        // The new layout gets WRAP_CONTENT height, unlike the MATCH_PARENT used for the default
        // layout in init().
        emptyView = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        emptyView.setLayoutParams(lp);

        // hide() followed by load() leaves the new placeholder added and showing loading.
        hide();
        load();
    }

    /**
     * Show empty view.
     */
    public void show() {
        // Changes visibility only and does not call load(), so the placeholder appears only if it
        // was added earlier.
        if (null != emptyView) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (null != viewInner) {
            viewInner.setVisibility(View.GONE);
        }
    }

    /**
     * Show empty view.
     *
     * @param contentView content
     * @param load        load vdo_empty_loading layout
     * @param showLoading show loading vdo_empty_loading layout
     */
    public void show(View contentView, View load, boolean showLoading) {

        if (null != emptyView) {
            emptyView.setVisibility(View.VISIBLE);
        }

        if (null != load) {
            // With showLoading true, the given load view is shown and its animation started; with
            // false it becomes GONE.
            load.setVisibility(showLoading ? View.VISIBLE : View.GONE);
            if (showLoading) {
                ImageView imageView = (ImageView) load.findViewById(R.id.imv_vdo_loading);
                if (null != imageView) {
                    AnimationDrawable background = (AnimationDrawable) imageView.getDrawable();
                    background.start();
                }
            }
        }

        if (null != contentView) {
            // INVISIBLE rather than GONE keeps the content's space in the layout while loading;
            // when showLoading is false, viewInner is left as it was.
            contentView.setVisibility(showLoading ? View.INVISIBLE : View.VISIBLE);
        }
        if (showLoading) {
            if (null != viewInner) {
                viewInner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hide empty view.
     */
    public void hide() {
        // Visibility is compared first, so views already in the target state are not set again.
        if (null != emptyView && emptyView.getVisibility() != View.GONE) {
            emptyView.setVisibility(GONE);
        }
        if (null != viewInner && viewInner.getVisibility() != View.VISIBLE) {
            viewInner.setVisibility(VISIBLE);
        }
    }

    /**
     * Get empty view
     *
     * @return return empty layout
     */
    public View getEmptyView() {
        return emptyView;
    }

    /**
     * Set inner view
     *
     * @param view inner view
     */
    public void setViewInner(View view) {
        viewInner = view;
    }

    /**
     *
     * @return 动作按钮
     */
    public TextView getActionBtn() {
        return tv_reload;
    }
}
