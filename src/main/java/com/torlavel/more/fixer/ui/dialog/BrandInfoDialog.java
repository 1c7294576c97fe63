/*
 * Shows a brand's name, logo, description and guest list in a bottom-sheet dialog, using the bean
 * and activity handed to LiveBaseBottomSheetDialog. createContentView inflates the layout and
 * stores each view in a field. onContentReady then fills those fields from the bean, so it depends
 * on createContentView having run first. Each section hides itself when its data is empty. A tap
 * on the brand block passes the brand type and id to ActivityJumper.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.pritetra.lib_base.base_widght.ListenerAndTopNestedScrollView;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.LiveGuestAdapter;
import com.torlavel.more.fixer.bean.LiveDetailBean;
import com.torlavel.more.fixer.util.ActivityJumper;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌详情的对话框
 */
public class BrandInfoDialog extends LiveBaseBottomSheetDialog {

    private TextView brandName;
    private ImageView brandImage;
    private TextView brandDescription;
    private LinearLayout tagLayout;

    private ViewGroup guestContainer;
    private ListView guestList;
    private View guestDivider;

    private ListenerAndTopNestedScrollView scrollView;
    private LiveGuestAdapter guestAdapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter always reads the same list object.
     */
    private List<LiveDetailBean.DataBean.GuestBean> guests = new ArrayList<>();

    public BrandInfoDialog(@NonNull BaseActivity activity, LiveDetailBean.DataBean smdBean) {
        super(activity, smdBean);
    }

    @Override
    protected View createContentView() {
        // Inflated with a null parent; the same view is set as the dialog content and returned.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_livefs_info, null);
        tagLayout = rootView.findViewById(R.id.vg_tag);
        brandImage = rootView.findViewById(R.id.imv_avatar);
        brandName = rootView.findViewById(R.id.tv_car);
        brandDescription = rootView.findViewById(R.id.tv_author_info);
        guestContainer =  rootView.findViewById(R.id.vg_guest);
        guestList = rootView.findViewById(R.id.lv_guest);
        scrollView = rootView.findViewById(R.id.sv);
        guestDivider = rootView.findViewById(R.id.line_guest);
        scrollView.setOutSide(true);
        setContentView(rootView);
        return rootView;
    }

    @Override
    protected void onContentReady() {
        // 品牌
        if (bean == null) {
            return;
        }
        // 品牌描述
        String desc = bean.getBrand_description();
        // The brand block's gravity follows the description. With no text it is centred both ways;
        // with text it is centred horizontally and pinned to the top.
        if (StringUtils.isEmpty(desc)) {
            brandDescription.setVisibility(View.GONE);
            tagLayout.setGravity(Gravity.CENTER);
        } else {
            brandDescription.setVisibility(View.VISIBLE);
            brandDescription.setText(desc);
            tagLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        }
        // 品牌名称
        String brandNameStr = bean.getBrand_name() == null ? "" : bean.getBrand_name() + "";
        if (StringUtils.isNotEmpty(brandNameStr)) {
            brandName.setVisibility(View.VISIBLE);
            brandName.setText(brandNameStr);
        } else {
            brandName.setVisibility(View.GONE);
            brandName.setText("");
        }
        // 品牌图片
        String avatar = bean.getBrand_img();
        // The literal text "null" counts as a missing URL. The thumbnail is requested at 45dp
        // converted to pixels.
        if (!StringUtils.isEmpty(avatar) && !avatar.equals("null")) {
            brandImage.setVisibility(View.VISIBLE);
            ImageLoaderBean ilb = new ImageLoaderBean.Builder()
                    .isFit(false)
                    .build();
            ImageLoaderPresenter.getInstance(getContext()).load(PicUrlUtil.parseThumbUrl(avatar, UIUtils.dip2px(45)), brandImage, ilb);
        }else {
            brandImage.setVisibility(View.GONE);
        }
        // Hides the whole brand block only when name, image and description are all absent; the
        // image test repeats the "null" check. For example, name "", img "null" and desc "" give
        // GONE, while any one non-empty value keeps the block visible.
        if (StringUtils.isEmpty(brandNameStr) && (StringUtils.isEmpty(avatar) || avatar.equals("null")) && StringUtils.isEmpty(desc)) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
        }
        // 更新嘉宾列表
        guests.clear();
        guestAdapter = new LiveGuestAdapter(activity, guests);
        guestList.setAdapter(guestAdapter);
        List<LiveDetailBean.DataBean.GuestBean> beans = bean.getGuest();
        // A missing guest list is treated as empty, which hides the guest container, the list and
        // the divider below.
        if (beans==null){
            beans = new ArrayList<>();
        }
        guests.addAll(beans);
        guestAdapter.notifyDataSetChanged();
        if (guests.size() > 0) {
            guestContainer.setVisibility(View.VISIBLE);
            guestList.setVisibility(View.VISIBLE);
            guestDivider.setVisibility(View.VISIBLE);
        }else {
            guestContainer.setVisibility(View.GONE);
            guestList.setVisibility(View.GONE);
            guestDivider.setVisibility(View.GONE);
        }

        tagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bean when the click happens and forwards the type and id as they are,
                // without checking them for emptiness.
                if (bean != null){
                    String type = bean.getBrand_type();
                    String id = bean.getB_id();
                    ActivityJumper.getInstance().jumpByType(activity, type, id);
                }
            }
        });

    }

}
