/*
 * Renders live chat messages and system notices as one HTML-styled TextView per row. The
 * constructor converts five color resources to hex strings once. bindData picks the row's
 * background, boldness, name color and content color from the adapter-wide isSelf flag and the
 * message type. It then builds an HTML string with an optional badge image, the sender name (left
 * out for admin messages) and the content, wrapping both text parts in strike tags when the
 * message is marked deleted. Html.fromHtml renders the string, and an HtmlImageGetter resolves the
 * img tag.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.LiveDanmakuBean;
import com.torlavel.more.fixer.util.ColorHexConverter;
import com.torlavel.more.fixer.util.HtmlImageUtil;

import java.util.List;

/**
 * 弹幕和系统通知所有的展示
 */
public class LiveDanmakuAdapter extends BaseMyAdapter<LiveDanmakuBean> {
    private Activity activity;
    TextView titleView;
    LinearLayout rootLayout;
    /**
     * Fixed for the whole adapter at construction, so either every row uses the self styling or
     * none does; it is not decided per message.
     */
    private boolean isSelf = false;

    @Override
    public void convert(BaseViewHolder holder, LiveDanmakuBean groupDetailBean, int pos) {
        bindData(holder, groupDetailBean, pos);
    }

    public LiveDanmakuAdapter(Activity activity, List<LiveDanmakuBean> item, boolean isSelf) {
        super(activity, item, R.layout.item_live_danmaku_v2);
        this.activity = activity;
        this.isSelf = isSelf;
        // Colors are resolved to hex strings here because the HTML font tags in bindData need
        // colors as text.
        int back = activity.getResources().getColor(R.color.white);
        whiteColor = ColorHexConverter.getInstance().toHexColor(back);
        int main = activity.getResources().getColor(R.color.main_color);
        mainColor = ColorHexConverter.getInstance().toHexColor(main);
        int gray = activity.getResources().getColor(R.color.txt_color_666666);
        grayColor = ColorHexConverter.getInstance().toHexColor(gray);
        int red = activity.getResources().getColor(R.color.txt_color_fb664e);
        redColor = ColorHexConverter.getInstance().toHexColor(red);
        int lightgray = activity.getResources().getColor(R.color.txt_color_aaaaaa);
        lightGrayColor = ColorHexConverter.getInstance().toHexColor(lightgray);
    }

    private void bindViews(BaseViewHolder holder) {
        titleView = (TextView) holder.getView(R.id.tv_title);
        rootLayout = (LinearLayout) holder.getView(R.id.vg_root);
    }

    /**
     * These color fields are declared below the constructor but assigned inside it, so they are
     * set before any bindData call.
     */
    private String redColor;
    private String mainColor;
    private String lightGrayColor;
    private String grayColor;
    private String whiteColor;
    /**
     * When a message is deleted, these tags wrap the name and the content inside their font tags,
     * so the text is struck through but keeps its color.
     */
    private final String deleteStartTag = "<s>";
    private final String deleteEndTag = "</s>";

    public void bindData(BaseViewHolder holder, final LiveDanmakuBean data, final int position) {
        bindViews(holder);
        // colorTag colors the name, content_color colors the message text, and extra is a suffix
        // written right after the name; some branches set it to a space.
        String colorTag = "";
        String extra = "";
        String type = data.getType();
        String content_color = "";
        // Self rows: type "3" is red for both parts; type "1" is white text on the solid fb664e
        // background; any other type, including an empty one, gets a main-color name followed by a
        // space and white content.
        if (this.isSelf) {//自己的弹幕
            rootLayout.setGravity(Gravity.LEFT);
            titleView.getPaint().setFakeBoldText(false);
            // Each type check tests emptiness before equals, and each branch sets gravity,
            // boldness and background so no styling from an earlier bind on these views remains.
            if(StringUtils.isNotEmpty(type) && type.equals("3")){//飞屏
                titleView.setBackgroundResource(R.drawable.bg_item_livefs_danmaku);
                colorTag = redColor;
                content_color = redColor;
            }else if(StringUtils.isNotEmpty(type) && type.equals("1")){//付费
                titleView.setBackgroundResource(R.drawable.bg_round5_solidfb664e_stroke0_pad10);
                colorTag = whiteColor;
                content_color = whiteColor;
            }else {//互动
                titleView.setBackgroundResource(R.drawable.bg_item_livefs_danmaku);
                colorTag = mainColor;
                extra = " ";
                content_color = whiteColor;
            }
        } else {//别人的弹幕
            // Other people's rows by type: "2" is light gray, "1" is white on the paid background,
            // "3" is red, "4" is bold gray, and any other non-empty type is treated as a system
            // message with a bold main-color name and gray content.
            if(StringUtils.isNotEmpty(type)){//有类型的
                if (type.equals("2")) {//公告
                    rootLayout.setGravity(Gravity.LEFT);
                    titleView.getPaint().setFakeBoldText(false);
                    titleView.setBackgroundResource(R.drawable.bg_round5_solidtranslate_stroke0_padtb3);
                    colorTag = lightGrayColor;
                    content_color = lightGrayColor;
                } else if (type.equals("1")) {//付费
                    rootLayout.setGravity(Gravity.LEFT);
                    titleView.getPaint().setFakeBoldText(false);
                    titleView.setBackgroundResource(R.drawable.bg_round5_solidfb664e_stroke0_pad10);
                    colorTag = whiteColor;
                    content_color = whiteColor;
                } else if (type.equals("3")) {//飞屏
                    rootLayout.setGravity(Gravity.LEFT);
                    titleView.getPaint().setFakeBoldText(false);
                    titleView.setBackgroundResource(R.drawable.bg_round5_solidtranslate_stroke0_padtb3);
                    colorTag = redColor;
                    content_color = redColor;
                } else if (type.equals("4")) {//管理员
                    rootLayout.setGravity(Gravity.LEFT);
                    // Fake bold is a setting on the TextView's paint and stays until changed,
                    // which is why every branch sets it explicitly.
                    titleView.getPaint().setFakeBoldText(true);
                    titleView.setBackgroundResource(R.drawable.bg_round5_solidtranslate_stroke0_padtb3);
                    colorTag = grayColor;
                    extra = " ";
                    content_color = grayColor;
                }else {//默认有类型，就是系统消息
                    rootLayout.setGravity(Gravity.LEFT);
                    titleView.getPaint().setFakeBoldText(true);
                    titleView.setBackgroundResource(R.drawable.bg_round5_solidtranslate_stroke0_padtb3);
                    colorTag = mainColor;
                    extra = " ";
                    content_color = grayColor;
                }
            }else {//没有类型，那就是普通聊天
                rootLayout.setGravity(Gravity.LEFT);
                titleView.getPaint().setFakeBoldText(false);
                titleView.setBackgroundResource(R.drawable.bg_round5_solidtranslate_stroke0_padtb3);
                colorTag = mainColor;
                content_color = grayColor;
            }
        }
        String banzi_img = data.getBanzi_img();
        StringBuffer sb = new StringBuffer();
        // The badge URL is HTML-escaped into an img src, and the trailing space separates the
        // image from the name. fromHtml asks the HtmlImageGetter for the drawable.
        if(StringUtils.isNotEmpty(banzi_img)){
            sb.append("<img src='"+TextUtils.htmlEncode(banzi_img)+"'> ");
        }
        boolean delete = data.isHasBeenDelete();
        // Admin messages get no name segment at all, only the content part below.
        if (!data.isAdminMsg()) {//不是主持人发的，才有名字
            // htmlEncode keeps user text from being read as markup, so a name of A<b> is shown
            // literally as A<b> and does not start bold. String.valueOf turns a null name into the
            // text "null".
            sb.append("<font color='" + colorTag + "'>" + (delete?deleteStartTag:"") + TextUtils.htmlEncode(String.valueOf(data.getName())) + extra + (delete?deleteEndTag:"") + "</font>");
        }
        sb.append("<font color='" + content_color + "'>" + (delete?deleteStartTag:"") + TextUtils.htmlEncode(String.valueOf(data.getContent())) + (delete?deleteEndTag:"") + "</font>");
        // A new image getter is built for this TextView on each bind with a scale of 1.0f; no tag
        // handler is passed.
        titleView.setText(Html.fromHtml(sb.toString(), new HtmlImageUtil.HtmlImageGetter(titleView, 1.0f), null));
    }




}
