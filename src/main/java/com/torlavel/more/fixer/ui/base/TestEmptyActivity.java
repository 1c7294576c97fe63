/*
 * Shows a list of ten text items over an empty-state layout, and renders a fixed HTML article in a
 * WebView whose images can call back into Java. initView sets the layout that the bound view
 * fields come from, so it has to run before init and initEvent touch them. init starts the empty
 * layout, and initEvent fills the list and loads the article. onDestroy tears down the WebView.
 */
package com.torlavel.more.fixer.ui.base;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.pritetra.lib_base.base_utils.SoupUtils;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.MyWebViewClient;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.util.JavascriptInterface2PhotoView;

import java.util.ArrayList;
import java.util.List;

public class TestEmptyActivity extends BaseAppGeneralActivity {


    @Bind(R.id.emptylayout)
    EmptyLayout emptylayout;
    @Bind(R.id.lv)
    ListView lv;
    /**
     * This list is shared with the adapter and filled in place, so the adapter sees new items
     * without being replaced.
     */
    private List<String> items = new ArrayList<>();

    @Bind(R.id.webview)
    android.webkit.WebView webview;

    @Override
    public void initView() {
        setContentView(R.layout.activity_test_empty);
    }

    @Override
    public void init() {//重写该方法来完成一些初始化
        emptylayout.load();
    }

    @Override
    public void initEvent() {//用来做一些绑定事件
        // The adapter is attached while the list is still empty. notifyDataSetChanged after the
        // loop then makes the ListView redraw with item0 through item9.
        LabelAdapter adapter = new LabelAdapter(this, items);
        lv.setAdapter(adapter);
        for (int i = 0; i < 10; i++) {
            items.add("item" + i);
        }
        adapter.notifyDataSetChanged();
        // The loop always adds ten items, so this branch is skipped as written. It only fires if
        // the list ends up empty.
        if (items.size() == 0) {
            emptylayout.show();
        }

        //webview显示详情====================

        String ss = "<p class=\"15\" style=\"margin-left:0.0000pt;\"> 11<span>月</span><span>20</span><span>日 &nbsp;北京－成都－科伦坡</span> </p>" +
                " <p class=\"MsoNormal\"> &nbsp; </p>" +
                " <p class=\"MsoNormal\"> <span>一行</span>9<span>人的斯里兰卡之行队伍，由叫兽易小星及粉丝，芭莎男士、饭米粒和旅途管家组成的队伍从北京出发。“卤蛋男神”叫兽易小星从</span><span>20</span><span>日上午</span><span>10:00</span><span>抵达北京机场时，手机一直忙碌的工作不能停歇。</span> </p>" +
                " <p class=\"MsoNormal\" style=\"text-indent:24.0000pt;\"> &nbsp; </p>" +
                " <p class=\"MsoNormal\"> 上飞机后，手机清静了，当这一段长途飞行过程中，机舱内灯光暗去，周遭的人都陆续睡去时，叫兽专注在电脑上看片儿，下飞机以后问及他才说：需要做功课，挤一切尽可能的时间多看片儿，学习世界各地优秀影视作品。 </p>" +
                " <p class=\"MsoNormal\"> &nbsp; </p>" +
                " <p class=\"MsoNormal\"> 就是这样一个勤奋的人，路途中，没有拍他，因为，他太疲惫了。没有丝毫休息，我们开玩笑说，叫兽一路精神矍铄的时候就是看片子和剧本的时候，下了飞机和候机的时间里，眼睛里红血丝是熬夜工作的印迹。 </p>" +
                " <p class=\"MsoNormal\"> &nbsp; </p>" +
                " <p class=\"MsoNormal\"> <span>北京时间</span>11<span>月</span><span>21</span><span>日凌晨</span><span>1:30</span><span>抵达斯里兰卡，入境、换币、购置当地电话卡等一气呵成，当地旅游局派出的地接团队送上我们一行人花环欢迎。</span> </p>" +
                " <p class=\"MsoNormal\"> <br /> </p>" +
                " <p class=\"MsoNormal\" align=\"center\" style=\"text-align:left;\"> <img src=\"http://img.example/uploads/image/201611/644e071204a7.jpg?e=1479840532&token=ACCESS_KEY:SIGNATURE\" alt=\"\" />&nbsp; </p>" +
                " <p class=\"MsoNormal\"> 科伦坡机场外，交警很亲民，公交车透着上世纪的回忆； </p>" +
                " <p class=\"MsoNormal\"> <br /> </p>" +
                " <p class=\"MsoNormal\"> <img src=\"http://img.example/uploads/image/201611/8c166b90cdd0.jpg?e=1479840595&token=ACCESS_KEY:SIGNATURE\" alt=\"\" /> </p>" +
                " <p class=\"MsoNormal\" align=\"center\" style=\"text-align:left;\"> &nbsp; </p>" +
                " <p class=\"MsoNormal\"> 我们的小巴车，上车后，当地人帮忙把行李从车窗外有序递进车内，有趣的嘞～在当地，要记得给小费哦～ </p>" +
                " <p class=\"MsoNormal\"> <br /> </p>" +
                " <p class=\"MsoNormal\"> <img src=\"http://img.example/uploads/image/201611/a4d89d93d3af.jpg?e=1479840621&token=ACCESS_KEY:SIGNATURE\" alt=\"\" /> </p>" +
                " <p class=\"MsoNormal\" align=\"center\" style=\"text-align:left;\"> &nbsp; </p>" +
                " <p class=\"MsoNormal\"> <span>入住酒店时已经是当地时间</span>0<span>点</span><span>30</span><span>分，睡眠很宝贵，因为我们约定一早去当地尼甘布最有名的</span><span>Lellama Fish Market</span><span>鱼市。</span> </p>";


        // ss is a fixed non-empty string, so this branch always runs here.
        if (StringUtils.isNotEmpty(ss)) {
            // 使用WebView加载显示HTML内容
            if (webview.getSettings() != null) {
                // JavaScript must be enabled for page scripts to reach the object registered
                // below.
                webview.getSettings().setJavaScriptEnabled(true);
            }
            // Page scripts reach the photo-view helper only under the exact name imagelistner.
            webview.addJavascriptInterface(new JavascriptInterface2PhotoView(this), "imagelistner");
            // The HTML is first rewritten by SoupUtils.getNewContent and then loaded as UTF-8
            // text/html with a null base URL.
            webview.loadDataWithBaseURL(null, SoupUtils.getNewContent(ss), "text/html", "UTF-8", null);
            webview.setWebViewClient(new MyWebViewClient(webview));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the reset to null mean the WebView is destroyed at most once. Child
        // views are removed before destroy is called.
        if (webview != null) {
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
    }

    /**
     * Fills the item_test_emptyview row layout by putting each string into its tv_name text view.
     */
    class LabelAdapter extends BaseMyAdapter {
        /**
         * Holds the text view of the row that was bound most recently. It is reassigned on every
         * bindItem call, so it is only valid right after binding.
         */
        TextView nameView;

        public LabelAdapter(Activity context, List<String> entities) {
            super(context, entities, R.layout.item_test_emptyview);
        }

        private void bindNameView(BaseViewHolder helper) {
            nameView = (TextView) helper.getView(R.id.tv_name);
        }

        public void bindItem(BaseViewHolder holder, String item, int position) {
            bindNameView(holder);
            nameView.setText(item);
        }

        @Override
        public void convert(BaseViewHolder holder, Object item, int position) {
            // The base adapter hands items over as Object. Every item in this list is a String, so
            // the cast holds.
            bindItem(holder, (String) item, position);
        }
    }


}
