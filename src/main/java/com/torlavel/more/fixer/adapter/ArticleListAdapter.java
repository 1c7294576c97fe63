/*
 * Turns each BaseMultiContentBean in a list into a ListView row: article, video, case,
 * shared-file, live, goods or live-list. getItemViewType picks one of fourteen row kinds from the
 * bean's menu_type and child_type (through ToutiaoContentTypeUtil) and from whether it has images.
 * getView then inflates or reuses a row, keeps its child views in a holder stored as the view tag,
 * and hands the bean to a bind helper for that kind. The adapter keeps the caller's list itself,
 * so changes the caller makes appear after notifyDataSetChanged. On video rows, like and collect
 * taps send requests through UniversalPresenter. The nested result views then flip the matching
 * bean's flag and count in that same list and redraw.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.pritetra.lib_base.base_widght.InnerGridView;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.BaseMultiContentBean;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.expert.ExpertInfoActivity;
import com.torlavel.more.fixer.ui.live.LiveBeforeActivity;
import com.torlavel.more.fixer.util.ActivityJumper;
import com.torlavel.more.fixer.util.ReadTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯相关页面通用适配器，包含图文、视频、案例、直播
 */
public class ArticleListAdapter extends BaseAdapter {

    /**
     * These constants are the values getItemViewType returns and the keys getView switches on.
     * ListView's recycler keeps scrap views per type, so every value must lie between 0 and
     * getViewTypeCount() minus one. A new row kind needs the next free number, and
     * getViewTypeCount must then be based on it instead of TYPE_LIVE_GOODS.
     */
    public static final int TYPE_ARTICLE_SINGLE = 0;
    public static final int TYPE_ARTICLE_NONE = 1;
    public static final int TYPE_ARTICLE_MULTI = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_CASE_IMAGE = 4;
    public static final int TYPE_CASE_IMAGE_ALT = 5;
    public static final int TYPE_VIDEO_EXPERT = 6;
    public static final int TYPE_LIVE_IMAGE = 7;
    public static final int TYPE_LIVE_SOURCE = 8;
    public static final int TYPE_LIVE_FALLBACK = 9;
    public static final int TYPE_LIVE_LIST = 10;
    public static final int TYPE_CASE_NO_IMAGE = 11;
    public static final int TYPE_CASE_NO_IMAGE_ALT = 12;
    public static final int TYPE_LIVE_GOODS = 13;

    /**
     * Used to inflate rows, as the image loader's context and to start every screen opened from a
     * row. It is typed as BaseActivity because the share tap calls startActivityBottomAnim on it.
     */
    private BaseActivity activity;

    /**
     * The list handed to the constructor is stored by reference. getCount, getView and both result
     * views read it, and the result views change beans in it in place.
     */
    private List<BaseMultiContentBean> items;
    /**
     * Width and height of the 16:9 cover areas on video, expert-video and live-list rows. They are
     * worked out once in the constructor, so they do not follow later screen-size changes.
     */
    private int itemWidth;
    private int itemHeight;

    private static final int DEFAULT_COLUMN_COUNT = 4;
    /**
     * When true and a bean has a non-empty c_name, article rows show that channel name in the
     * author slot. Case and shared-file rows show it in the recommend view instead of their tags.
     */
    private boolean showChannelName = false;
    /**
     * Chooses which bean field fills the tag on small live and video rows: getName when true,
     * getBrand_name when false.
     */
    private boolean useName = false;

    /**
     * Dialog that dismissDialog closes and clears once a like or collect request reports back.
     */
    private Dialog channelDialog;

    /**
     * Read while each row is bound, so rows already on screen change only after
     * notifyDataSetChanged or after they are scrolled out and rebound.
     */
    public void setShowChannelName(boolean showChannelName) {
        this.showChannelName = showChannelName;
    }

    /**
     * Like showChannelName, this is read at bind time. Visible small live rows keep their old tag
     * text until they are rebound.
     */
    public void setUseName(boolean useName) {
        this.useName = useName;
    }

    /**
     * The count comes straight from the shared list, so the list must not be null. A caller that
     * changes the list must call notifyDataSetChanged before the next layout pass.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    /**
     * Typed form of getItem. An out-of-range position throws from List.get.
     */
    public BaseMultiContentBean getBean(int position) {
        return items.get(position);
    }

    /**
     * The position itself serves as the id, so ids do not stay attached to a bean when items are
     * inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * TYPE_LIVE_GOODS is the highest type constant, so this gives fourteen kinds, numbered 0 to
     * 13.
     */
    @Override
    public int getViewTypeCount() {
        return TYPE_LIVE_GOODS+1;
    }

    public ArticleListAdapter(BaseActivity activity, List<BaseMultiContentBean> items) {
        this.activity = activity;
        this.items = items;
        // Example: a 1080 px wide screen with a 30 px screen_border gives 1080 - 60 = 1020 px.
        // Integer maths then makes the height 1020 * 9 / 16 = 9180 / 16 = 573 px, with the
        // fraction dropped.
        itemWidth = UIUtils.getScreenWidth(activity) - UIUtils.getDimens(R.dimen.screen_border) * 2;
        itemHeight = itemWidth * 9 / 16;
    }

    /**
     * The checks run in a fixed order and the first predicate that matches wins. A bean that
     * satisfies both isNews and isVideo therefore becomes an article row, and reordering the
     * branches changes how rows look. Beans that match no predicate fall through to the text-only
     * article layout.
     */
    @Override
    public int getItemViewType(int position) {
        int menu_type = items.get(position).getMenu_type();
        int child_type = items.get(position).getChild_type();
        if (ToutiaoContentTypeUtil.isNews(menu_type, child_type)) {
            List<String> images = items.get(position).getImages();
            // An article's image count picks its layout: none gives TYPE_ARTICLE_NONE, exactly one
            // gives TYPE_ARTICLE_SINGLE and two or more give TYPE_ARTICLE_MULTI. getView relies on
            // this when it reads image 0 without checking the size.
            if (images == null || images.size() == 0) {
                return TYPE_ARTICLE_NONE;
            }
            if (images.size() == 1) {
                return TYPE_ARTICLE_SINGLE;
            }
            return TYPE_ARTICLE_MULTI;
        } else if (ToutiaoContentTypeUtil.isExpert(menu_type, child_type)) {
            return TYPE_VIDEO_EXPERT;
        } else if (ToutiaoContentTypeUtil.isVideo(menu_type, child_type)) {
            return TYPE_VIDEO;
        } else if (ToutiaoContentTypeUtil.isCase(menu_type, child_type)) {
            //案例
            String imgsrc = items.get(position).getImgsrc();
            // The literal text "null" is treated the same as an empty imgsrc, so such a case gets
            // the layout without a picture.
            if (!StringUtils.isEmpty(imgsrc) && !imgsrc.equals("null")) {
                return TYPE_CASE_IMAGE;
            } else {
                return TYPE_CASE_NO_IMAGE;
            }
        } else if (ToutiaoContentTypeUtil.isFiles(menu_type, child_type)) {
            //知道分享
            String imgsrc = items.get(position).getImgsrc();
            // Shared-file rows choose between the picture and no-picture layouts by imgsrc. The
            // picture variant later loads getFengmian_img into the image view.
            if (!StringUtils.isEmpty(imgsrc) && !imgsrc.equals("null")) {
                return TYPE_CASE_IMAGE_ALT;
            } else {
                return TYPE_CASE_NO_IMAGE_ALT;
            }
        } else if (ToutiaoContentTypeUtil.isLiveSmall(menu_type, child_type)) {
            return TYPE_LIVE_IMAGE;
        } else if (ToutiaoContentTypeUtil.isVideoSmall(menu_type, child_type)) {
            return TYPE_LIVE_SOURCE;
        } else if (ToutiaoContentTypeUtil.isExpertSmall(menu_type, child_type)) {
            return TYPE_LIVE_FALLBACK;
        } else if (ToutiaoContentTypeUtil.isLive(menu_type, child_type)) {
            return TYPE_LIVE_LIST;
        } else if(ToutiaoContentTypeUtil.isLiveGoods(menu_type,child_type)){
            return TYPE_LIVE_GOODS;
        }
        return TYPE_ARTICLE_NONE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every branch follows the same pattern. With no convertView it inflates the layout,
        // builds a holder, looks up the child views once and stores the holder as the tag.
        // Otherwise it reuses convertView and reads the holder back. The cast is sound only
        // because the recycler hands back views of the same type as the position, so the type
        // constants and holder classes must stay paired. Every bind step must set each view's text
        // and visibility, because recycled rows carry the last bean's state.
        View view = null;
        final BaseMultiContentBean bean = items.get(position);
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_ARTICLE_SINGLE:
                //单图
                SingleImageHolder singleholder = null;
                if (convertView == null) {
                    // Inflating with a null parent drops the layout_ attributes on the row's root
                    // element. The list then gives the row default layout params.
                    view = LayoutInflater.from(activity).inflate(R.layout.item_article_single, null);
                    singleholder = new SingleImageHolder();
                    bindArticleTextViews(singleholder, view);
                    singleholder.image = view.findViewById(R.id.imv_pic);
                    view.setTag(singleholder);
                } else {
                    view = convertView;
                    singleholder = (SingleImageHolder) view.getTag();
                }
                bindArticleText(singleholder, bean);
                // The author line is capped at 120 dp here, narrower than the 200 dp used by the
                // text-only and multi-image rows, so it fits beside the thumbnail.
                singleholder.author.setMaxWidth(UIUtils.dip2px(120));
                ImageLoaderBean imageBean = new ImageLoaderBean.Builder()
                        .isFit(false)
                        .build();
                // Reading index 0 is sound because this type is chosen only when the bean has
                // exactly one image.
                ImageLoaderPresenter.getInstance(activity).load(bean.getImages().get(0), singleholder.image, imageBean);
                break;
            case TYPE_ARTICLE_NONE:
                //纯文本
                ArticleTextHolder textholder = null;
                view = null;
                if (convertView == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.item_article_none, null);
                    textholder = new ArticleTextHolder();
                    bindArticleTextViews(textholder, view);
                    view.setTag(textholder);
                } else {
                    view = convertView;
                    textholder = (ArticleTextHolder) view.getTag();
                }
                bindArticleText(textholder, bean);
                textholder.author.setMaxWidth(UIUtils.dip2px(200));
                break;
            case TYPE_ARTICLE_MULTI:
                //多图
                GalleryHolder galleryHolder = null;
                view = null;
                if (convertView == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.item_article_max, null);
                    galleryHolder = new GalleryHolder();
                    bindArticleTextViews(galleryHolder, view);
                    galleryHolder.gridView = view.findViewById(R.id.gridview_img);
                    view.setTag(galleryHolder);
                } else {
                    view = convertView;
                    galleryHolder = (GalleryHolder) view.getTag();
                }
                bindArticleText(galleryHolder, bean);
                galleryHolder.author.setMaxWidth(UIUtils.dip2px(200));
                // A new MultiPicAdapter is built on each bind, because the grid may hold another
                // bean's images from an earlier use of this row. The grid is made unclickable,
                // unpressed and disabled so its cells show no pressed state and raise no grid item
                // clicks.
                MultiPicAdapter adapter = new MultiPicAdapter(activity, bean.getImages());
                galleryHolder.gridView.setAdapter(adapter);
                galleryHolder.gridView.setClickable(false);
                galleryHolder.gridView.setPressed(false);
                galleryHolder.gridView.setEnabled(false);
                adapter.notifyDataSetChanged();
                break;
            case TYPE_VIDEO:
                //能说会道BOX视频
                VideoHolder videoHolder = null;
                view = null;
                if (convertView == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.item_video_list, null);
                    videoHolder = new VideoHolder();
                    videoHolder.author = (TextView) view.findViewById(R.id.tv_title);
                    videoHolder.collectCount = (TextView) view.findViewById(R.id.tv_num_collection);
                    videoHolder.collectIcon = view.findViewById(R.id.iv_collection);
                    videoHolder.likeCount = (TextView) view.findViewById(R.id.tv_num_good);
                    videoHolder.time = (TextView) view.findViewById(R.id.tv_video_time);
                    videoHolder.image = view.findViewById(R.id.imv_pic);
                    videoHolder.shareIcon = view.findViewById(R.id.iv_share);
                    videoHolder.likeIcon = view.findViewById(R.id.iv_good);
                    videoHolder.shareCount = (TextView) view.findViewById(R.id.tv_num_share);
                    videoHolder.title = (TextView) view.findViewById(R.id.tv_top_title);
                    videoHolder.readCount = (TextView) view.findViewById(R.id.tv_video_read);
                    videoHolder.picContainer = (RelativeLayout) view.findViewById(R.id.rel_pic);
                    videoHolder.authTag = (ImageView) view.findViewById(R.id.imv_auth_tag);

                    // The fixed 16:9 size goes on both the image and its container only at
                    // inflation. Recycled rows keep these params, and itemWidth and itemHeight do
                    // not change after construction.
                    RelativeLayout.LayoutParams relparams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
                    videoHolder.image.setLayoutParams(relparams);

                    LinearLayout.LayoutParams linparams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                    videoHolder.picContainer.setLayoutParams(linparams);

                    view.setTag(videoHolder);
                } else {
                    view = convertView;
                    videoHolder = (VideoHolder) view.getTag();
                }
                bindVideo(videoHolder, bean);

                // The cover is requested through parseThumbUrl at full screen width. With no
                // imgsrc the default drawable is set explicitly, or a recycled row would keep
                // showing the previous bean's cover.
                if (StringUtils.isNotEmpty(bean.getImgsrc())) {
                    ImageLoaderBean imageloaderbean = new ImageLoaderBean.Builder()
                            .isFit(false)
                            .build();
                    ImageLoaderPresenter.getInstance(activity).load(
                            PicUrlUtil.parseThumbUrl(bean.getImgsrc(), UIUtils.getScreenWidth(activity)),
                            videoHolder.image, imageloaderbean
                            );
                } else {
                    videoHolder.image.setImageResource(R.drawable.default_picasso);
                }
                break;
            case TYPE_CASE_IMAGE:
                //有图案例
                CaseImageHolder caseImageHolder = null;
                view = null;
                if (convertView == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.item_case, null);
                    caseImageHolder = new CaseImageHolder();
                    bindCaseImageViews(caseImageHolder, view);
                    view.setTag(caseImageHolder);
                } else {
                    view = convertView;
                    caseImageHolder = (CaseImageHolder) view.getTag();
                }
                // Case rows fill the title through bindCaseTitle, which handles the top marker and
                // the case tags. The picture comes from imgsrc and the author line from
                // getChekuan_name.
                this.bindCaseTitle(bean, caseImageHolder);
                bindCaseImage(bean.getImgsrc(), caseImageHolder);
                bindCaseInfo(bean.getChekuan_name(), bean.getRead(), bean.getRead_type(), caseImageHolder);
                break;
            case TYPE_CASE_IMAGE_ALT:
                CaseImageAltHolder caseAltHolder = null;
                view = null;
                if (convertView == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.item_case, null);
                    caseAltHolder = new CaseImageAltHolder();
                    bindCaseImageViews(caseAltHolder, view);
                    view.setTag(caseAltHolder);
                } else {
                    view = convertView;
                    caseAltHolder = (CaseImageAltHolder) view.getTag();
                }
                // The shared-file variant uses the same item_case layout as a case row but takes
                // its title and tags from bindCaseFileTitle. Its picture comes from
                // getFengmian_img and its author line from getChexing_name.
                this.bindCaseFileTitle(bean, caseAltHolder);
                bindCaseImage(bean.getFengmian_img(), caseAltHolder);
                bindCaseInfo(bean.getChexing_name(), bean.getRead(), bean.getRead_type(), caseAltHolder);
                break;
            case TYPE_CASE_NO_IMAGE:
                CaseNoPicHolder caseNoPicHolder = null;
                view = null;
                if (convertView == null) {
                    // The no-picture case layout has no imv_pic, so only the text views are looked
                    // up, through bindCaseTextViews.
                    view = LayoutInflater.from(activity).inflate(R.layout.item_case_nopic, null);
                    caseNoPicHolder = new CaseNoPicHolder();
                    bindCaseTextViews(caseNoPicHolder, view);
                    view.setTag(caseNoPicHolder);
                } else {
                    view = convertView;
                    caseNoPicHolder = (CaseNoPicHolder) view.getTag();
                }
                this.bindCaseTitle(bean, caseNoPicHolder);
                bindCaseInfo(bean.getChekuan_name(), bean.getRead(), bean.getRead_type(), caseNoPicHolder);
                break;
            case TYPE_CASE_NO_IMAGE_ALT:
                CaseNoPicAltHolder caseNoPicAltHolder = null;
                view = null;
                if (convertView == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.item_case_nopic, null);
                    caseNoPicAltHolder = new CaseNoPicAltHolder();
                    bindCaseTextViews(caseNoPicAltHolder, view);
                    view.setTag(caseNoPicAltHolder);
                } else {
                    view = convertView;
                    caseNoPicAltHolder = (CaseNoPicAltHolder) view.getTag();
                }
                this.bindCaseFileTitle(bean, caseNoPicAltHolder);
                bindCaseInfo(bean.getChexing_name(), bean.getRead(), bean.getRead_type(), caseNoPicAltHolder);
                break;
            case TYPE_VIDEO_EXPERT:
                VideoExpertHolder expertHolder = null;
                view = null;
                if (convertView == null) {
                    // Expert video rows have their own layout with avatar and name views. The
                    // cover gets the same fixed 16:9 sizing as the plain video row.
                    view = LayoutInflater.from(activity).inflate(R.layout.item_video_expert, null);
                    expertHolder = new VideoExpertHolder();
                    expertHolder.picContainer = (RelativeLayout) view.findViewById(R.id.rel_pic);
                    expertHolder.image = view.findViewById(R.id.imv_pic);

                    expertHolder.time = (TextView) view.findViewById(R.id.tv_video_time);
                    expertHolder.readCount = (TextView) view.findViewById(R.id.tv_video_read);

                    expertHolder.name = (TextView) view.findViewById(R.id.tv_name);
                    expertHolder.avatar = view.findViewById(R.id.imv_avatar);

                    expertHolder.title = (TextView) view.findViewById(R.id.tv_title);
                    expertHolder.authTag = view.findViewById(R.id.imv_auth_tag);

                    RelativeLayout.LayoutParams relparams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
                    expertHolder.image.setLayoutParams(relparams);

                    LinearLayout.LayoutParams linparams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                    expertHolder.picContainer.setLayoutParams(linparams);

                    view.setTag(expertHolder);
                } else {
                    view = convertView;
                    expertHolder = (VideoExpertHolder) view.getTag();
                }
                bindVideoExpert(expertHolder, bean);
                break;
            case TYPE_LIVE_GOODS:
                GoodsHolder goodsHolder = null;
                view = null;
                if (convertView == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.item_multi_live_goods, null);
                    goodsHolder = new GoodsHolder();
                    bindGoodsViews(goodsHolder, view);
                    view.setTag(goodsHolder);
                } else {
                    view = convertView;
                    goodsHolder = (GoodsHolder) view.getTag();
                }
                // Goods rows take their picture from getImg. bindGoods hides the image when that
                // path is missing.
                bindGoods(bean.getImg(),bean,goodsHolder);
                break;
            case TYPE_LIVE_IMAGE:
                //小图
                LiveHolder liveImgHolder = null;
                view = null;
                if (convertView == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.item_multi_live, null);
                    liveImgHolder = new LiveHolder();
                    bindLiveViews(liveImgHolder, view);
                    view.setTag(liveImgHolder);
                } else {
                    view = convertView;
                    liveImgHolder = (LiveHolder) view.getTag();
                }
                // The three small-row kinds share item_multi_live and LiveHolder and differ only
                // in the picture field they pass: getImg here, and getImgsrc for the video and
                // expert kinds below.
                this.bindLive(bean.getImg(), bean, liveImgHolder);
                break;
            case TYPE_LIVE_SOURCE:
                //视频
                LiveHolder videoHolderByLive = null;
                view = null;
                if (convertView == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.item_multi_live, null);
                    videoHolderByLive = new LiveHolder();
                    bindLiveViews(videoHolderByLive, view);
                    view.setTag(videoHolderByLive);
                } else {
                    view = convertView;
                    videoHolderByLive = (LiveHolder) view.getTag();
                }
                this.bindLive(bean.getImgsrc(), bean, videoHolderByLive);
                break;
            case TYPE_LIVE_FALLBACK:
                //专家小图
                LiveHolder expertHolderBylive = null;
                view = null;
                if (convertView == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.item_multi_live, null);
                    expertHolderBylive = new LiveHolder();
                    bindLiveViews(expertHolderBylive, view);
                    view.setTag(expertHolderBylive);
                } else {
                    view = convertView;
                    expertHolderBylive = (LiveHolder) view.getTag();
                }
                this.bindLive(bean.getImgsrc(), bean, expertHolderBylive);
                break;
            case TYPE_LIVE_LIST:
                //直播列表
                LiveListHolder liveListHolder = null;
                view = null;
                if (convertView == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.item_live_list, null);
                    liveListHolder = new LiveListHolder();
                    bindLiveListViews(liveListHolder, view);
                    view.setTag(liveListHolder);
                } else {
                    view = convertView;
                    liveListHolder = (LiveListHolder) view.getTag();
                }
                this.bindLiveList(bean, liveListHolder);
                break;
            default:
                view = convertView;
                break;
        }
        return view;
    }


    /**
     * Shows up to three tags, each cut to four characters plus an ellipsis. For example,
     * ["Engine", "ABS"] gives "Engi…" and "ABS", and the third tag view is hidden. A null list
     * counts as empty, tags after the third are ignored, and a tag StringUtils reports as empty
     * shows as blank text while its view stays visible. All three views get their visibility set
     * each time, because the holder may come from a recycled row.
     */
    private void bindTagTexts(List<String> tags, CaseTextHolder holder) {
        if (tags == null) {
            tags = new ArrayList<String>();
        }
        switch (tags.size()) {
            case 0:
                //没有标签
                holder.firstTag.setVisibility(View.GONE);
                holder.secondTag.setVisibility(View.GONE);
                holder.thirdTag.setVisibility(View.GONE);
                break;
            case 1:
                //有一个标签
                holder.firstTag.setVisibility(View.VISIBLE);
                holder.secondTag.setVisibility(View.GONE);
                holder.thirdTag.setVisibility(View.GONE);

                String tag1 = tags.get(0);
                if (StringUtils.isEmpty(tag1)) tag1 = "";
                if (tag1.length() > 4) {
                    tag1 = tag1.substring(0, 4) + "…";
                }
                holder.firstTag.setText(tag1);

                break;
            case 2:
                //有两个标签
                holder.firstTag.setVisibility(View.VISIBLE);
                holder.secondTag.setVisibility(View.VISIBLE);
                holder.thirdTag.setVisibility(View.GONE);

                String tag21 = tags.get(0);
                if (StringUtils.isEmpty(tag21)) tag21 = "";
                if (tag21.length() > 4) {
                    tag21 = tag21.substring(0, 4) + "…";
                }
                holder.firstTag.setText(tag21);

                String tag22 = tags.get(1);
                if (StringUtils.isEmpty(tag22)) tag22 = "";
                if (tag22.length() > 4) {
                    tag22 = tag22.substring(0, 4) + "…";
                }
                holder.secondTag.setText(tag22);
                break;
            default:
                //三个及以上标签，只显示前三个
                holder.firstTag.setVisibility(View.VISIBLE);
                holder.secondTag.setVisibility(View.VISIBLE);
                holder.thirdTag.setVisibility(View.VISIBLE);

                String tag31 = tags.get(0);
                if (StringUtils.isEmpty(tag31)) tag31 = "";
                if (tag31.length() > 4) {
                    tag31 = tag31.substring(0, 4) + "…";
                }
                holder.firstTag.setText(tag31);

                String tag32 = tags.get(1);
                if (StringUtils.isEmpty(tag32)) tag32 = "";
                if (tag32.length() > 4) {
                    tag32 = tag32.substring(0, 4) + "…";
                }
                holder.secondTag.setText(tag32);

                String tag33 = tags.get(2);
                if (StringUtils.isEmpty(tag33)) tag33 = "";
                if (tag33.length() > 4) {
                    tag33 = tag33.substring(0, 4) + "…";
                }
                holder.thirdTag.setText(tag33);
                break;
        }
    }

    /**
     * Holder shared by the three article layouts. Those layouts must all contain these view ids;
     * the subclasses add the single image or the picture grid.
     */
    class ArticleTextHolder {
        TextView title;
        TextView author;
        TextView readNum;
        TextView readReal;

        ImageView authTag;
    }

    class SingleImageHolder extends ArticleTextHolder {
        ImageView image;
    }

    class GalleryHolder extends ArticleTextHolder {
        InnerGridView gridView;
    }

    /**
     * Fills only the fields common to all article layouts. Callers set the extra image or grid
     * field themselves after this call.
     */
    private void bindArticleTextViews(ArticleTextHolder holder, View view) {
        holder.title = (TextView) view.findViewById(R.id.tv_title);
        holder.author = (TextView) view.findViewById(R.id.tv_author);
        holder.readNum = (TextView) view.findViewById(R.id.tv_readnum);
        holder.readReal = (TextView) view.findViewById(R.id.tv_read_real);

        holder.authTag = view.findViewById(R.id.imv_auth_tag);
    }

    /**
     * 图文条目
     */
    private void bindArticleText(ArticleTextHolder holder, final BaseMultiContentBean bean) {
        // Binds the text parts shared by every article row. Counts equal to empty or "0" hide
        // their view; otherwise they get a suffix, so a comment count of "12" reads "12评论". The
        // author slot falls back to getCase_author when getAuthor is empty, unless the channel
        // name takes the slot. Hidden views also get empty text so a recycled row shows nothing
        // stale.
        holder.title.setText(bean.getTitle());

        String c_name = bean.getC_name();
        if (showChannelName && StringUtils.isNotEmpty(c_name)) {
            holder.author.setText(c_name);
        } else {
            holder.author.setText(StringUtils.isEmpty(bean.getAuthor()) ? bean.getCase_author() : bean.getAuthor());
        }

        if (StringUtils.isEmpty(bean.getComments()) || bean.getComments().equals("0")) {
            holder.readNum.setVisibility(View.GONE);
            holder.readNum.setText("");
        } else {
            holder.readNum.setVisibility(View.VISIBLE);
            holder.readNum.setText(bean.getComments() + "评论");
        }

        // An is_read value of 1 greys the title with txt_color_666666. Any other value resets it
        // to black, which is needed because a recycled view may still hold the grey colour.
        if (bean.getIs_read() == 1) {
            holder.title.setTextColor(UIUtils.getColor(R.color.txt_color_666666));
        } else {
            holder.title.setTextColor(UIUtils.getColor(R.color.black));
        }

        if (StringUtils.isEmpty(bean.getRead()) || bean.getRead().equals("0")) {
            holder.readReal.setVisibility(View.GONE);
            holder.readReal.setText("");
        } else {
            holder.readReal.setVisibility(View.VISIBLE);
            holder.readReal.setText(bean.getRead() + "浏览");
        }

        if (ReadTypeUtil.isVipReadType(bean.getRead_type())) {
            holder.authTag.setVisibility(View.VISIBLE);
        } else {
            holder.authTag.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so the tap uses this row's bean rather than the bean
        // the view last showed. It hands brand_type and b_id to ActivityJumper, which decides
        // where to go.
        holder.author.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumper.getInstance().jumpByType(activity, bean.getBrand_type(), bean.getB_id());
            }
        });
    }


    /**
     * 专家视频
     */
    class VideoExpertHolder {
        /**
         * Holds the views of an expert video row. They are looked up once in getView rather than
         * through a helper.
         */
        RelativeLayout picContainer;
        ImageView image;

        TextView time;
        TextView readCount;

        TextView name;
        ImageView avatar;

        TextView title;
        ImageView authTag;
    }

    private void bindVideoExpert(VideoExpertHolder holder, final BaseMultiContentBean bean) {
        // Binds an expert video row. The avatar loads as a 60 dp thumbnail with isSquareAvatar
        // set. The cover loads at screen width, or the default drawable is used when imgsrc is
        // empty. Duration and play count are hidden when they are empty or "0".
        holder.name.setText(bean.getName());
        holder.title.setText(bean.getTitle());

        if (ReadTypeUtil.isVipReadType(bean.getRead_type())) {
            holder.authTag.setVisibility(View.VISIBLE);
        } else {
            holder.authTag.setVisibility(View.GONE);
        }

        ImageLoaderBean expertimageloaderbean = new ImageLoaderBean.Builder()
                .isFit(false)
                .isSquareAvatar(true)
                .build();
        ImageLoaderPresenter.getInstance(activity).load(
                PicUrlUtil.parseThumbUrl(bean.getIcon(), UIUtils.dip2px(60)),
                holder.avatar, expertimageloaderbean);

        if (StringUtils.isNotEmpty(bean.getImgsrc())) {
            ImageLoaderBean videoimageloaderbean = new ImageLoaderBean.Builder()
                    .isFit(false)
                    .build();
            ImageLoaderPresenter.getInstance(activity).load(
                    PicUrlUtil.parseThumbUrl(bean.getImgsrc(), UIUtils.getScreenWidth(activity)),
                    holder.image, videoimageloaderbean
                    );
        } else {
            holder.image.setImageResource(R.drawable.default_picasso);
        }

        if (StringUtils.isEmpty(bean.getSumtime()) || bean.getSumtime().equals("0")) {
            holder.time.setVisibility(View.GONE);
            holder.time.setText("");
        } else {
            holder.time.setVisibility(View.VISIBLE);

            holder.time.setText(bean.getSumtime());
        }

        if (StringUtils.isEmpty(bean.getRead()) || bean.getRead().equals("0")) {
            holder.readCount.setVisibility(View.GONE);
            holder.readCount.setText("");
        } else {
            holder.readCount.setVisibility(View.VISIBLE);
            holder.readCount.setText(bean.getRead() + "次播放");
        }

        // Tapping the expert's name or avatar opens ExpertInfoActivity with the bean's token as
        // the "token" extra. One lambda serves both views.
        View.OnClickListener expertClick = (v) -> {
            Intent intent = new Intent(activity, ExpertInfoActivity.class);
            intent.putExtra("token", bean.getToken());
            activity.startActivity(intent);
        };
        holder.name.setOnClickListener(expertClick);
        holder.avatar.setOnClickListener(expertClick);
    }

    /**
     * 能说会道视频
     */
    class VideoHolder {
        /**
         * Holds the title, cover, duration and play count of a video row, plus its share, like and
         * collect icons and counts. bindVideo wires all of these.
         */
        TextView title;
        TextView author;
        ImageView image;
        TextView time;

        TextView readCount;

        RelativeLayout picContainer;

        ImageView shareIcon;
        ImageView collectIcon;
        ImageView likeIcon;

        TextView shareCount;
        TextView likeCount;
        TextView collectCount;
        ImageView authTag;
    }

    /**
     * 小图条目：直播、视频
     */
    class LiveHolder {
        /**
         * Shared by the image, source and fallback small-row kinds. bindLiveViews fills every
         * field from the item_multi_live layout.
         */
        ImageView image;
        TextView time;
        TextView playCount;
        TextView commentCount;
        TextView title;

        ViewGroup livingStatusContainer;
        ImageView livingIcon;

        TextView tag;
        ViewGroup tagContainer;
    }

    /**
     * Every id here must exist in item_multi_live. In particular, imv_living must hold an
     * AnimationDrawable, because bindLive casts its drawable.
     */
    private void bindLiveViews(LiveHolder holder, View view) {
        holder.image = (ImageView) view.findViewById(R.id.imv_pic);
        holder.title = (TextView) view.findViewById(R.id.tv_title);
        holder.time = (TextView) view.findViewById(R.id.tv_time);
        holder.playCount = (TextView) view.findViewById(R.id.tv_num_play);

        holder.commentCount = (TextView) view.findViewById(R.id.tv_num_comment);

        holder.livingStatusContainer = (ViewGroup) view.findViewById(R.id.vg_status_ing);
        holder.livingIcon = (ImageView) view.findViewById(R.id.imv_living);

        holder.tag = (TextView) view.findViewById(R.id.tv_tag);
        holder.tagContainer = (ViewGroup) view.findViewById(R.id.vg_tag);
    }

    /**
     * 小图条目：直播和视频
     */
    private void bindLive(String path, BaseMultiContentBean bean, LiveHolder holder) {
        // The caller passes the picture path, since each small-row kind reads a different bean
        // field. A missing path, or the text "null", shows the default drawable; otherwise the
        // image loads as a 120 dp wide thumbnail.
        if (StringUtils.isEmpty(path) || path.equals("null")) {
            holder.image.setImageResource(R.drawable.default_picasso);
        } else {
            ImageLoaderBean imageloaderbean = new ImageLoaderBean.Builder()
                    .isFit(false)
                    .build();
            ImageLoaderPresenter.getInstance(activity).load(
                    PicUrlUtil.parseThumbUrl(path, UIUtils.dip2px(120)),
                    holder.image, imageloaderbean);
        }

        holder.title.setText("" + bean.getTitle());

        String read = bean.getRead();
        if (StringUtils.isEmpty(read) || read.equals("0")) {
            holder.playCount.setVisibility(View.GONE);
            holder.playCount.setText("");
        } else {
            holder.playCount.setVisibility(View.VISIBLE);
            holder.playCount.setText(read + "播放");
        }

        String comments = bean.getComments();
        if (StringUtils.isEmpty(comments) || comments.equals("0")) {
            holder.commentCount.setVisibility(View.GONE);
            holder.commentCount.setText("");
        } else {
            holder.commentCount.setVisibility(View.VISIBLE);
            holder.commentCount.setText(comments + "评论");
        }

        // Unlike the expert row, the duration here is also hidden when sumtime is the literal text
        // "null".
        if (StringUtils.isEmpty(bean.getSumtime()) || bean.getSumtime().equals("null") || bean.getSumtime().equals("0")) {
            holder.time.setVisibility(View.GONE);
            holder.time.setText("");
        } else {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(bean.getSumtime());
        }

        // The live indicator's animation starts only for beans that report isLiving and is stopped
        // otherwise. This keeps a recycled row that was live from animating for a bean that is
        // not.
        if (bean.isLiving()) {
            holder.livingStatusContainer.setVisibility(View.VISIBLE);
            ((AnimationDrawable) holder.livingIcon.getDrawable()).start();
        } else {
            holder.livingStatusContainer.setVisibility(View.GONE);
            ((AnimationDrawable) holder.livingIcon.getDrawable()).stop();
        }

        // The tag shows getName or getBrand_name depending on useName. An empty value hides the
        // tag and clears its text.
        String brandName = "";
        if (useName) {
            brandName = bean.getName();
        } else {
            brandName = bean.getBrand_name();
        }
        if (StringUtils.isNotEmpty(brandName)) {
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.setText(brandName);
        } else {
            holder.tag.setVisibility(View.GONE);
            holder.tag.setText("");
        }
    }

    /**
     * 案例 ＋ 知道分享
     */
    abstract class CaseTextHolder {
        /**
         * Base holder for case and shared-file rows, with title, author, three tag slots, read
         * count, recommend label and VIP tag. The four concrete subclasses add no fields of their
         * own, and each is paired with one view type in getView.
         */
        TextView title;
        TextView author;
        TextView firstTag;
        TextView secondTag;
        TextView thirdTag;
        TextView readCount;

        TextView recommend;
        ImageView authTag;
    }

    abstract class CaseImageBaseHolder extends CaseTextHolder {
        ImageView image;
    }


    class CaseNoPicHolder extends CaseTextHolder {

    }

    class CaseNoPicAltHolder extends CaseTextHolder {

    }

    class CaseImageHolder extends CaseImageBaseHolder {
    }

    class CaseImageAltHolder extends CaseImageBaseHolder {
    }

    /**
     * Looks up the same ids as bindCaseImageViews except imv_pic, matching item_case_nopic, which
     * has no picture.
     */
    private void bindCaseTextViews(CaseTextHolder holder, View view) {
        holder.title = (TextView) view.findViewById(R.id.tv_title);
        holder.author = (TextView) view.findViewById(R.id.tv_author);
        holder.firstTag = (TextView) view.findViewById(R.id.tv_tag1);
        holder.secondTag = (TextView) view.findViewById(R.id.tv_tag2);
        holder.thirdTag = (TextView) view.findViewById(R.id.tv_tag3);
        holder.readCount = (TextView) view.findViewById(R.id.tv_read);

        holder.recommend = (TextView) view.findViewById(R.id.tv_recommend);
        holder.authTag = view.findViewById(R.id.imv_auth_tag);
    }

    /**
     * Used for both case-with-picture kinds. It fills the image field plus all the CaseTextHolder
     * fields from item_case.
     */
    private void bindCaseImageViews(CaseImageBaseHolder holder, View view) {
        holder.image = (ImageView) view.findViewById(R.id.imv_pic);
        holder.title = (TextView) view.findViewById(R.id.tv_title);
        holder.author = (TextView) view.findViewById(R.id.tv_author);
        holder.firstTag = (TextView) view.findViewById(R.id.tv_tag1);
        holder.secondTag = (TextView) view.findViewById(R.id.tv_tag2);
        holder.thirdTag = (TextView) view.findViewById(R.id.tv_tag3);
        holder.readCount = (TextView) view.findViewById(R.id.tv_read);

        holder.recommend = (TextView) view.findViewById(R.id.tv_recommend);
        holder.authTag = view.findViewById(R.id.imv_auth_tag);
    }

    /**
     * 公共底部端
     */
    private void bindCaseInfo(String author, String readCount, String readType, CaseTextHolder holder) {

        // Binds the footer shared by all four case-style rows. A read count of "35" becomes
        // "35浏览", an empty or "0" count hides its view, and the VIP tag follows
        // ReadTypeUtil.isVipReadType.
        holder.author.setText(author);

        if (StringUtils.isEmpty(readCount) || readCount.equals("0")) {
            holder.readCount.setVisibility(View.GONE);
            holder.readCount.setText("");
        } else {
            holder.readCount.setVisibility(View.VISIBLE);
            holder.readCount.setText(readCount + "浏览");
        }

        if (ReadTypeUtil.isVipReadType(readType)) {
            holder.authTag.setVisibility(View.VISIBLE);
        } else {
            holder.authTag.setVisibility(View.GONE);
        }
    }

    /**
     * 案例头部
     */
    private void bindCaseTitle(final BaseMultiContentBean bean, CaseTextHolder holder) {
        // Top beans get an inline image before the title. The drawable's integer resource id is
        // written as the img src, and the ImageGetter below parses it back into a Drawable. Its
        // bounds are set to the intrinsic size, since a Drawable with empty bounds draws nothing
        // in the text. The two &nbsp; entities keep the space between icon and title, which
        // ordinary HTML spaces would collapse.
        if (bean.isTop()) {
            String html = "<img src='" + R.drawable.article_top + "'>" + "&nbsp;&nbsp;" + bean.getTitle();
            holder.title.setText(Html.fromHtml(html, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // Expects the decimal id written into the img tag. Any other source text gets
                    // no drawable here.
                    if (!String.valueOf(R.drawable.article_top).equals(source)) {
                        return null;
                    }
                    int resId = Integer.parseInt(source);
                    Drawable d = UIUtils.getResources().getDrawable(resId);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                }
            }, null));
        } else {
            holder.title.setText(bean.getTitle());
        }
        String c_name = bean.getC_name();
        // When the channel name is on and present, it fills the recommend label and all three tag
        // views are hidden. Otherwise the label is hidden and the case tags are bound, so every
        // visibility is set on each pass.
        if (showChannelName && StringUtils.isNotEmpty(c_name)) {
            holder.recommend.setVisibility(View.VISIBLE);
            holder.recommend.setText(c_name);
            holder.firstTag.setVisibility(View.GONE);
            holder.secondTag.setVisibility(View.GONE);
            holder.thirdTag.setVisibility(View.GONE);
        } else {
            holder.recommend.setVisibility(View.GONE);
            bindTagTexts(bean.getCaseTag(), holder);
        }
    }

    /**
     * 知道分享头部
     */
    private void bindCaseFileTitle(BaseMultiContentBean bean, CaseTextHolder holder) {
        // Same as bindCaseTitle but with no top-item icon, and the tags come from getFileTag
        // instead of getCaseTag.
        holder.title.setText(bean.getTitle());

        String c_name = bean.getC_name();
        if (showChannelName && StringUtils.isNotEmpty(c_name)) {
            holder.recommend.setVisibility(View.VISIBLE);
            holder.recommend.setText(c_name);
            holder.firstTag.setVisibility(View.GONE);
            holder.secondTag.setVisibility(View.GONE);
            holder.thirdTag.setVisibility(View.GONE);
        } else {
            holder.recommend.setVisibility(View.GONE);
            bindTagTexts(bean.getFileTag(), holder);
        }
    }

    /**
     * 案例和知道 图片端
     */
    private void bindCaseImage(String path, CaseImageBaseHolder holder) {
        // Unlike the live rows, a missing path here hides the image view rather than showing a
        // placeholder. The visibility is set on both paths so a recycled row with a hidden image
        // shows it again.
        if (StringUtils.isEmpty(path) || path.equals("null")) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            ImageLoaderBean imageloaderbean = new ImageLoaderBean.Builder()
                    .isFit(false)
                    .build();
            ImageLoaderPresenter.getInstance(activity).load(
                    PicUrlUtil.parseThumbUrl(path, UIUtils.dip2px(120)),
                    holder.image, imageloaderbean);
        }
    }

    class GoodsHolder{
        ImageView image;
        TextView title;
        TextView terraceName;
        TextView price;
        TextView viewCount;
    }

    /**
     * Every id here must exist in item_multi_live_goods; tv_type holds the terrace name.
     */
    private void bindGoodsViews(GoodsHolder holder, View view) {
        holder.image = (ImageView) view.findViewById(R.id.imv_pic);
        holder.title = (TextView) view.findViewById(R.id.tv_title);
        holder.price = (TextView) view.findViewById(R.id.tv_price);
        holder.terraceName = (TextView) view.findViewById(R.id.tv_type);
        holder.viewCount = (TextView) view.findViewById(R.id.tv_see);
    }

    /**
     * The picture is hidden when the path is empty or "null", and otherwise loads at 120 dp. The
     * terrace name view is hidden when empty but still gets its text. The price is shown exactly
     * as the bean gives it.
     */
    private void bindGoods(String path, BaseMultiContentBean bean, GoodsHolder holder) {
        if (StringUtils.isEmpty(path) || path.equals("null")) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            ImageLoaderBean imageloaderbean = new ImageLoaderBean.Builder()
                    .isFit(false)
                    .build();
            ImageLoaderPresenter.getInstance(activity).load(
                    PicUrlUtil.parseThumbUrl(path, UIUtils.dip2px(120)),
                    holder.image, imageloaderbean);
        }
        String terraceName = bean.getTerrace_name();
        if(StringUtils.isEmpty(terraceName)){
            holder.terraceName.setVisibility(View.GONE);
        }else{
            holder.terraceName.setVisibility(View.VISIBLE);
        }
        holder.title.setText(bean.getTitle());
        holder.terraceName.setText(terraceName);
        holder.price.setText(bean.getPrice());
    }

    /**
     * 直播列表页
     */
    class LiveListHolder {
        /**
         * Holds the views of a live-list row, whose cover, title position and status badges change
         * with the broadcast state.
         */
        ImageView image;
        ImageView playIcon;
        TextView moreText;

        TextView titleUp;
        TextView titleDown;

        TextView videoRead;
        TextView videoLength;
        TextView time;
        TextView willStatus;

        ViewGroup oldRecommendContainer;
        ViewGroup picContainer;

        ViewGroup livingStatusContainer;
        ImageView livingIcon;
    }

    /**
     * Besides the view lookups, this sets the fixed 16:9 size on the cover and its container once
     * per inflated row.
     */
    private void bindLiveListViews(LiveListHolder holder, View view) {
        holder.image = (ImageView) view.findViewById(R.id.imv_pic);
        holder.playIcon = (ImageView) view.findViewById(R.id.imv_play);
        holder.moreText = (TextView) view.findViewById(R.id.tv_more);

        holder.titleUp = (TextView) view.findViewById(R.id.tv_title_up);
        holder.titleDown = (TextView) view.findViewById(R.id.tv_title_down);
        holder.videoRead = (TextView) view.findViewById(R.id.tv_video_read);
        holder.videoLength = (TextView) view.findViewById(R.id.tv_video_longs);
        holder.time = (TextView) view.findViewById(R.id.tv_time);

        holder.livingStatusContainer = (ViewGroup) view.findViewById(R.id.vg_status_ing);
        holder.willStatus = (TextView) view.findViewById(R.id.tv_status_will);

        holder.oldRecommendContainer = (ViewGroup) view.findViewById(R.id.vg_old_recommand);
        holder.picContainer = (ViewGroup) view.findViewById(R.id.vg_pic);

        holder.livingIcon = (ImageView) view.findViewById(R.id.imv_living);

        RelativeLayout.LayoutParams relparams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        holder.image.setLayoutParams(relparams);

        LinearLayout.LayoutParams linparams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        holder.picContainer.setLayoutParams(linparams);
    }

    /**
     * The first matching state wins: isUnLive, then isLiving, then isLived, then anything else.
     * Each branch sets the visibility of every state view and clears the texts it does not use,
     * because the holder may still show a row in another state. The title moves between titleDown
     * (not yet started, live) and titleUp (ended, other).
     */
    private void bindLiveList(BaseMultiContentBean bean, LiveListHolder holder) {
        if (bean.isUnLive()) {
            //未开播
            holder.oldRecommendContainer.setVisibility(View.GONE);
            holder.playIcon.setVisibility(View.GONE);
            holder.titleUp.setVisibility(View.GONE);
            holder.titleDown.setVisibility(View.VISIBLE);
            holder.videoRead.setVisibility(View.GONE);
            holder.videoLength.setVisibility(View.GONE);

            holder.time.setVisibility(View.VISIBLE);
            holder.livingStatusContainer.setVisibility(View.GONE);

            holder.willStatus.setVisibility(View.VISIBLE);

            // A non-empty start time is shown after the "开播时间：" prefix. An empty one hides the
            // time view that was made visible a few lines above.
            if (StringUtils.isNotEmpty(bean.getLive_start_time())) {
                holder.time.setText("开播时间：" + bean.getLive_start_time());
            } else {
                holder.time.setVisibility(View.GONE);
            }

            holder.titleDown.setText(bean.getTitle());

            holder.titleUp.setText("");
            holder.videoRead.setText("");
            holder.videoLength.setText("");
        } else if (bean.isLiving()) {
            //直播中
            holder.oldRecommendContainer.setVisibility(View.GONE);
            holder.playIcon.setVisibility(View.VISIBLE);
            holder.titleUp.setVisibility(View.GONE);
            holder.titleDown.setVisibility(View.VISIBLE);
            holder.videoRead.setVisibility(View.GONE);
            holder.videoLength.setVisibility(View.GONE);

            holder.time.setVisibility(View.GONE);
            holder.livingStatusContainer.setVisibility(View.VISIBLE);
            holder.willStatus.setVisibility(View.GONE);

            holder.titleDown.setText(bean.getTitle());
            holder.time.setText("");

            holder.titleUp.setText("");
            holder.videoRead.setText("");
            holder.videoLength.setText("");
        } else if (bean.isLived()) {
            //已结束
            if (bean.isShowRecommand()) {
                holder.oldRecommendContainer.setVisibility(View.VISIBLE);
            } else {
                holder.oldRecommendContainer.setVisibility(View.GONE);
            }

            holder.playIcon.setVisibility(View.VISIBLE);
            holder.titleUp.setVisibility(View.VISIBLE);
            holder.titleDown.setVisibility(View.GONE);
            holder.videoRead.setVisibility(View.VISIBLE);

            holder.time.setVisibility(View.GONE);
            holder.livingStatusContainer.setVisibility(View.GONE);
            holder.willStatus.setVisibility(View.GONE);

            holder.titleUp.setText(bean.getTitle());
            holder.videoRead.setText(bean.getRead() + "次播放");
            holder.time.setText("");

            holder.titleDown.setText("");

            String sumtime = bean.getSumtime();
            if (StringUtils.isEmpty(sumtime) || sumtime.equals("0")) {
                holder.videoLength.setVisibility(View.GONE);
                holder.videoLength.setText("");
            } else {
                holder.videoLength.setVisibility(View.VISIBLE);
                holder.videoLength.setText(sumtime);
            }
        } else {
            //其他状态
            holder.oldRecommendContainer.setVisibility(View.GONE);
            holder.playIcon.setVisibility(View.GONE);
            holder.titleUp.setVisibility(View.VISIBLE);
            holder.titleDown.setVisibility(View.GONE);
            holder.videoRead.setVisibility(View.GONE);
            holder.videoLength.setVisibility(View.GONE);

            holder.time.setVisibility(View.GONE);
            holder.livingStatusContainer.setVisibility(View.GONE);
            holder.willStatus.setVisibility(View.GONE);

            holder.titleUp.setText(bean.getTitle());
            holder.videoRead.setText("");
            holder.videoLength.setText("");
            holder.time.setText("");
            holder.titleDown.setText("");
        }

        // The animation follows the status container's visibility, which only the live branch
        // makes visible. This check must stay after the state branches. imv_living must hold an
        // AnimationDrawable or the cast throws.
        if (holder.livingStatusContainer.getVisibility() == View.VISIBLE) {
            ((AnimationDrawable) holder.livingIcon.getDrawable()).start();
        } else {
            ((AnimationDrawable) holder.livingIcon.getDrawable()).stop();
        }

        // The "more" link opens LiveBeforeActivity with no extras, whatever bean the row shows.
        holder.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LiveBeforeActivity.class);
                activity.startActivity(intent);
            }
        });

        // The cover loads at full screen width. A missing path or the text "null" shows the
        // default drawable instead.
        String path = bean.getImg();
        if (StringUtils.isEmpty(path) || path.equals("null")) {
            holder.image.setImageResource(R.drawable.default_picasso);
        } else {
            ImageLoaderBean imageloaderbean = new ImageLoaderBean.Builder()
                    .isFit(false)
                    .build();
            ImageLoaderPresenter.getInstance(activity).load(
                    PicUrlUtil.parseThumbUrl(bean.getImg(), UIUtils.getScreenWidth(activity)),
                    holder.image, imageloaderbean);
        }
    }

    /**
     * 处理点赞返回
     */
    private class LikeResultView extends UniversalViewImpl {

        /**
         * Gets the like or unlike response. The data is treated as a String and matched against
         * bean ids.
         */
        @Override
        public void showData(int position, Object data) {
            onLikeResult(position, (String) data);
        }

        /**
         * The dialog is closed first, on any result. A non-empty result is matched with equals
         * against each bean's id, so every bean's id must be non-null. Only the first match
         * changes: action gets the new state, read before the flag flips, to adjust the like
         * count, then the flag is flipped. An empty result changes nothing and skips the redraw.
         */
        public void onLikeResult(int position, String result) {
            ArticleListAdapter.this.dismissDialog();
            if (StringUtils.isNotEmpty(result)) {
                for (BaseMultiContentBean bean : items) {
                    if (bean.getId().equals(result)) {
                        boolean isLike = bean.isVdoLike();
                        bean.action(BaseMultiContentBean.NUMTYPE.LIKE, !isLike);
                        bean.setVdoLike(!bean.isVdoLike());
                        break;
                    }
                }
                notifyDataSetChanged();
            }
        }

        /**
         * Errors get the base handling first, then the dialog is closed; no bean state changes.
         */
        @Override
        public void showError(String msg) {
            super.showError(msg);
            ArticleListAdapter.this.dismissDialog();
        }
    }

    /**
     * 处理收藏返回
     */
    private class CollectionResultView extends UniversalViewImpl {

        /**
         * Gets the collect or uncollect response. The data is treated as a String and matched
         * against bean ids.
         */
        @Override
        public void showData(int position, Object data) {
            onCollectResult(position, (String) data);
        }

        /**
         * Returns before touching the dialog or the list if the activity is gone or finishing.
         * Otherwise, as with likes, the first bean whose id equals the result has its collect
         * count adjusted by action with the new state and its flag flipped, then the list redraws.
         */
        public void onCollectResult(int position, String result) {
            if (ArticleListAdapter.this.activity == null || ArticleListAdapter.this.activity.isFinishing()) {
                return;
            }
            ArticleListAdapter.this.dismissDialog();
            if (StringUtils.isNotEmpty(result)) {
                for (BaseMultiContentBean bean : items) {
                    if (bean.getId().equals(result)) {
                        boolean isCollection = bean.isVdoCollection();
                        bean.action(BaseMultiContentBean.NUMTYPE.COLLECT, !isCollection);
                        bean.setVdoCollection(!isCollection);
                        break;
                    }
                }
                notifyDataSetChanged();
            }
        }

        /**
         * Errors get the base handling first, then the dialog is closed; no bean state changes.
         */
        @Override
        public void showError(String msg) {
            super.showError(msg);
            ArticleListAdapter.this.dismissDialog();
        }
    }


    /**
     * 能说会道视频
     */
    private void bindVideo(VideoHolder holder, final BaseMultiContentBean bean) {
        // Binds a video row. Like, share and collect counts are shown exactly as the bean gives
        // them. Duration (getVdoTime) and play count are hidden when empty or "0". Listeners are
        // replaced on every bind so each tap acts on this row's bean.
        holder.author.setText(bean.getAuthor());
        holder.title.setText(bean.getTitle());
        if (bean.getIs_read() == 1) {
            holder.title.setTextColor(UIUtils.getColor(R.color.txt_color_666666));
        } else {
            holder.title.setTextColor(UIUtils.getColor(R.color.black));
        }

        holder.likeCount.setText(bean.getVdoLikesed());

        holder.shareCount.setText(bean.getVdoShareNum());
        holder.collectCount.setText(bean.getVdoCollectNum());

        if (StringUtils.isEmpty(bean.getVdoTime()) || bean.getVdoTime().equals("0")) {
            holder.time.setVisibility(View.GONE);
            holder.time.setText("");
        } else {
            holder.time.setVisibility(View.VISIBLE);

            holder.time.setText(bean.getVdoTime());
        }

        if (StringUtils.isEmpty(bean.getRead()) || bean.getRead().equals("0")) {
            holder.readCount.setVisibility(View.GONE);
            holder.readCount.setText("");
        } else {
            holder.readCount.setVisibility(View.VISIBLE);
            holder.readCount.setText(bean.getRead() + "次播放");
        }

        if (ReadTypeUtil.isVipReadType(bean.getRead_type())) {
            holder.authTag.setVisibility(View.VISIBLE);
        } else {
            holder.authTag.setVisibility(View.GONE);
        }

        //分享
        View.OnClickListener shareClick = new View.OnClickListener() {
            // The share text is the bean's share description, or the default share title when that
            // is empty. The share link is the detail address with this bean's id, passed through
            // ReadTypeUtil.appendReadType. ShareDialogActivity opens with the bottom animation.
            @Override
            public void onClick(View v) {
                if (activity == null) return;

                String d = bean.getShare_description();
                String content = StringUtils.isEmpty(d) ? UIUtils.getString(R.string.share_default_title) : d;

                Intent intent = new Intent(activity, ShareDialogActivity.class);
                intent.putExtra("share_url", ReadTypeUtil.appendReadType("http://video.example/videoDetail?id=" + bean.getId(), bean.getRead_type()));
                intent.putExtra("content", content);
                intent.putExtra("title", bean.getTitle());

                intent.putExtra("shareType4ExperienceId", bean.getId());
                intent.putExtra("shareType4Experience", "41");
                activity.startActivityBottomAnim(intent);
            }
        };
        holder.shareIcon.setOnClickListener(shareClick);
        holder.shareCount.setOnClickListener(shareClick);

        //喜欢
        if (bean.isVdoLike()) {
            // Icon and count colour follow isVdoLike: main_color when liked, grey when not.
            // LikeResultView's redraw after a result brings them back here.
            holder.likeIcon.setImageResource(R.drawable.icon_ask_isgood);
            holder.likeCount.setTextColor(UIUtils.getColor(R.color.main_color));
        } else {
            holder.likeIcon.setImageResource(R.drawable.icon_ask_good);
            holder.likeCount.setTextColor(UIUtils.getColor(R.color.txt_color_666666));
        }
        // A logged-out user goes to LoginActivity. Otherwise the current flag picks the cancel or
        // add model, and a new presenter with its own LikeResultView sends the bean's id. The flag
        // itself changes only when the result arrives.
        View.OnClickListener likeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtil.isLogin()) {
                    if (bean.isVdoLike()) {
                        new UniversalPresenter(new LikeResultView(), FixerApi3.LikeCancelModel.class).receiveData(1, bean.getId(), "3");
                    } else {
                        new UniversalPresenter(new LikeResultView(), FixerApi3.LikeAddModel.class).receiveData(1, bean.getId(), "3");
                    }
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        };
        holder.likeIcon.setOnClickListener(likeClick);
        holder.likeCount.setOnClickListener(likeClick);

        //收藏
        if (bean.isVdoCollection()) {
            holder.collectIcon.setImageResource(R.drawable.icon_ask_iscollection);
            holder.collectCount.setTextColor(UIUtils.getColor(R.color.main_color));
        } else {
            holder.collectIcon.setImageResource(R.drawable.icon_ask_collection);
            holder.collectCount.setTextColor(UIUtils.getColor(R.color.txt_color_666666));
        }
        // Same flow as the like tap but with the collection models and CollectionResultView. Here
        // the login check returns early, and the login screen opens only when activity is
        // non-null.
        View.OnClickListener collectClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtil.isNotLogin()) {
                    if (activity != null) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                    return;
                }
                if (bean.isVdoCollection()) {
                    new UniversalPresenter(new CollectionResultView(), FixerApi3.CancelCollectionModel.class).receiveData(1, bean.getId(), "4");
                } else {
                    new UniversalPresenter(new CollectionResultView(), FixerApi3.AddCollectionModel.class).receiveData(1, bean.getId(), "4");
                }
            }
        };
        holder.collectIcon.setOnClickListener(collectClick);
        holder.collectCount.setOnClickListener(collectClick);

        // Tapping the author opens the same destination as on article rows, chosen by
        // ActivityJumper from brand_type and b_id.
        holder.author.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumper.getInstance().jumpByType(activity, bean.getBrand_type(), bean.getB_id());
            }
        });
    }


    /**
     * Does nothing while the activity is null or finishing. Otherwise it closes the dialog if
     * showing and clears the field, so a second result arriving later is a no-op.
     */
    private void dismissDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (channelDialog != null) {
            if (channelDialog.isShowing()) {
                channelDialog.dismiss();
            }
            channelDialog = null;
        }
    }
}
