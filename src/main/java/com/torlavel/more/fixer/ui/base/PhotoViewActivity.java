/*
 * Full-screen image pager for a list of remote URLs or local file paths passed in the intent, with
 * flags for deleting, sharing and a fixed title. initEvent reads the extras and builds an adapter
 * that creates one zoomable PhotoView per page and loads the page's image through
 * ImageLoaderPresenter. A page listener keeps `position` and the title counter in step with the
 * pager. The title bar closes the viewer, deletes the current image (posting its index on EventBus
 * and removing it from the shared list), or opens a share dialog. A long press on a remote image
 * opens a save dialog, and its result is handled in onActivityResult. init and initEvent touch
 * bound views, so they rely on the layout having been set and bound first.
 */
package com.torlavel.more.fixer.ui.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_eventbuss.DelMyPostSendPicEvent;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.ImageSaveUtil;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.dialog.DialogBottomActivity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc : 点击查看图片
 */

public class PhotoViewActivity extends BaseAppGeneralActivity {
    @Bind(R.id.viewpager)
    ViewPager mPager;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    TextView layoutTitleRight;
    @Bind(R.id.layout_title_right_l)
    ImageView layoutTitleRightL;

    /**
     * initEvent replaces this list with the intent's list, which is null when the extra is absent.
     * The adapter and the delete action both read this same list.
     */
    private List<String> urlsOrPaths = new ArrayList<>();
    /**
     * Index of the selected page, updated by onPageSelected. Inside instantiateItem a parameter of
     * the same name shadows it.
     */
    private int position = 0;
    public final static String EXTRA_URLS_OR_PATHS = "urlsOrPaths";
    public final static String EXTRA_POS = "pos";
    public final static String EXTRA_IS_CAN_BE_DEL = "isCanbeDel";
    public final static String EXTRA_IS_LOCAL_FILE = "isLocialFile";
    public final static String EXTRA_TITLE = "title";
    public final static String EXTRA_NEED_CLICK_PIC_FINISH = "needClickPicFinish";
    public final static String EXTRA_SHARE_URL = "share_url";
    public final static String EXTRA_SHARE_TITLE = "share_title";
    public final static String EXTRA_SHARE_CONTENT = "share_content";

    public final static String EXTRA_STARTING_ITEM_POSITION =
            "extra_starting_item_position";
    public final static String EXTRA_CURRENT_ITEM_POSITION =
            "extra_current_item_position";

    private int startPosition = 0;
    private boolean canBeDeleted = false;
    private boolean isLocalFile = false;
    /**
     * Defaults to true, so tapping an image closes the viewer unless the caller passes false.
     */
    private boolean needClickPicFinish = true;
    private String title = "";
    private String shareUrl = "";
    private String shareTitle = "";
    private String shareContent = "";

    @Override
    public void initView() {
        setContentView(R.layout.vdo_activity_photoview);
    }

    @Override
    public void init() {
        // Placeholder text. initEvent overwrites it through updateTitle whenever the list is
        // non-empty.
        layoutTitle.setText("1/9");
        layoutTitleRight.setText("删除");
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        urlsOrPaths = intent.getStringArrayListExtra(EXTRA_URLS_OR_PATHS);
        position = intent.getIntExtra(EXTRA_POS, 0);
        startPosition = position;
        canBeDeleted = intent.getBooleanExtra(EXTRA_IS_CAN_BE_DEL, false);
        isLocalFile = intent.getBooleanExtra(EXTRA_IS_LOCAL_FILE, false);
        needClickPicFinish = intent.getBooleanExtra(EXTRA_NEED_CLICK_PIC_FINISH, true);
        // Absent string extras come back as null, not as the empty-string defaults of the fields.
        title = intent.getStringExtra(EXTRA_TITLE);
        shareUrl = intent.getStringExtra(EXTRA_SHARE_URL);
        shareTitle = intent.getStringExtra(EXTRA_SHARE_TITLE);
        shareContent = intent.getStringExtra(EXTRA_SHARE_CONTENT);
        // With a null or empty list no adapter is set, and the title keeps its placeholder.
        if (urlsOrPaths != null && urlsOrPaths.size() > 0) {
            if (canBeDeleted) {
                layoutTitleRight.setVisibility(View.VISIBLE);
            } else {
                layoutTitleRight.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(shareUrl)) {
                layoutTitleRightL.setVisibility(View.VISIBLE);
                layoutTitleRightL.setImageResource(R.drawable.title_share);
            } else {
                layoutTitleRightL.setVisibility(View.GONE);
            }

            final float density = getResources().getDisplayMetrics().density;
            // Converts 15 dp to pixels; for example, a density of 3.0 gives a 45 px gap between
            // pages.
            mPager.setPageMargin((int) (15 * density));
            final PagerAdapter pagerAdapter = new PagerAdapter() {

                @Override
                public int getCount() {
                    // Reads the live list, so removals in onClick change the count once
                    // notifyDataSetChanged runs.
                    return urlsOrPaths.size();
                }

                @Override
                public Object instantiateItem(ViewGroup container, final int position) {
                    PhotoView photoView = new PhotoView(PhotoViewActivity.this);
                    // setTransitionName exists only from API 21, hence the version check.
                    if (Build.VERSION.SDK_INT >= 21) {
                        photoView.setTransitionName("share_photoview");
                    }
                    // Turns on the PhotoView's zoom gestures, which are off until this is called.
                    photoView.enable();
                    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    MyLog.d("base_net","photoview 加载 "+urlsOrPaths.get(position));
                    // isLocalFile tells the loader whether the string is a file path or a URL.
                    // Memory caching is off, and the zero sizes mean no explicit resize.
                    ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder().isLocialFile(isLocalFile)
                            .isCircle(false).isFit(false).isNoMemoryCache(true)
                            .resizeH(0).resizeW(0).isCompress(true)
                            .isPlaceHolder(true).isRoundCorner(false).build();
                    ImageLoaderPresenter.getInstance(PhotoViewActivity.this)
                            .load(urlsOrPaths.get(position), photoView, imageLoaderBean);

                    photoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (needClickPicFinish) {
                                finish();
                            }
                        }
                    });

                    photoView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Local files get no save dialog. Returning false leaves the long
                            // press unconsumed.
                            if (!isLocalFile) {
                                Bundle bundle = new Bundle();
                                // Uses the page's own index, not the field, so the URL matches the
                                // page that was pressed.
                                bundle.putString("url", urlsOrPaths.get(position));
                                Intent intent = new Intent(PhotoViewActivity.this, DialogBottomActivity.class);
                                intent.putExtra("type", "save_pic");
                                intent.putExtra("others", bundle);
                                // Request code 1001 must match the check in onActivityResult,
                                // which reads the URL back from the "others" bundle.
                                startActivityForResultBottomAnim(intent, 1001);
                                return true;
                            }
                            return false;
                        }
                    });

                    container.addView(photoView);
                    return photoView;
                }

                @Override
                public void destroyItem(ViewGroup container, int position,
                                        Object object) {
                    container.removeView((View) object);
                }

                @Override
                public int getItemPosition(Object object) {
                    // POSITION_NONE makes the pager discard and rebuild every page on
                    // notifyDataSetChanged. Without it, pages after a deleted image would keep
                    // showing stale views.
                    return POSITION_NONE;
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // Holds because instantiateItem returns the PhotoView itself as the page key.
                    return view == object;
                }
            };

            mPager.setAdapter(pagerAdapter);
            mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {
                }

                @Override
                public void onPageSelected(int i) {
                    MyLog.d("onPageSelected " + i);
                    position = i;
                    updateTitle();
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

            // The pager clamps an out-of-range index into 0..count-1. Selecting the page it is
            // already on fires no onPageSelected, so the title is set explicitly.
            mPager.setCurrentItem(position);
            updateTitle();
        }
    }


    /**
     * Shared handler for the three title-bar views; the click wiring comes from binding.
     */
    @OnClick({R.id.layout_title_left, R.id.layout_title_right, R.id.layout_title_right_l})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.layout_title_right:
                if (canBeDeleted) {
                    // The index is posted before the removal, so subscribers receive the index of
                    // the image being deleted. For example, with three images on page index 1,
                    // index 1 is posted and the list shrinks to two. The pager stays on index 1,
                    // now showing the former third image, and the title becomes "2/2".
                    EventBus.getDefault().post(new DelMyPostSendPicEvent(mPager.getCurrentItem()));
                    // Deleting the last page, say index 2 of 3, makes notifyDataSetChanged clamp
                    // the pager to index 1 before updateTitle reads it.
                    urlsOrPaths.remove(mPager.getCurrentItem());
                    mPager.getAdapter().notifyDataSetChanged();
                    // Once the last image is removed there is nothing left to show, so the viewer
                    // closes.
                    if (urlsOrPaths.size() == 0) {
                        finishAndAnimation();
                    } else {
                        updateTitle();
                    }
                }
                break;
            case R.id.layout_title_right_l:
                // The share dialog expects the keys "share_url", "content" and "title", not this
                // activity's EXTRA_SHARE_* names.
                Intent intent = new Intent(this, ShareDialogActivity.class);
                intent.putExtra("share_url", shareUrl);
                intent.putExtra("content", shareContent);
                intent.putExtra("title", shareTitle);
                startActivityBottomAnim(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 200 from the save dialog opened under request 1001 triggers a save.
        if (requestCode == 1001 && resultCode == 200) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("others");
                if (bundle != null) {
                    // Falls back to "" when the bundle has no URL.
                    String url = bundle.getString("url", "");
                    ImageSaveUtil.getInstance().save(url);
                }
            }
        }
    }

    /**
     * A non-empty fixed title wins. Otherwise a 1-based counter is built from the pager; for
     * example, current item 0 of 5 gives "1/5".
     */
    private void updateTitle() {
        if (StringUtils.isNotEmpty(title)) {
            layoutTitle.setText(title);
        } else {
            layoutTitle.setText((mPager.getCurrentItem() + 1) + "/" + urlsOrPaths.size());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection as the viewer and its images go away; the VM may ignore
        // the request.
        System.gc();
    }

}
