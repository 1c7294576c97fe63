/*
 * Shows the recommended videos tab of an expert video. newInstance keeps the detail bean in
 * memory. initEvent puts a VideoSuggestAdapter over the videos list, fills that list from detail's
 * similar items, or shows the empty view when there are none. Tapping a grid item opens H5Activity
 * with that item's page link, with its read type appended, and then calls finishNoAnimation.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.VideoSuggestAdapter;
import com.torlavel.more.fixer.bean.BaseVideoDetailBean;
import com.torlavel.more.fixer.bean.ExpertDetailBean;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.ReadTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: 专家 - 视频详情 推荐
 */

public class ExpertVideoRecommandFragment extends BaseMainFragment {

    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.gridview)
    GridView gridView;
    /**
     * This list is refilled in place with clear and addAll, followed by notifyDataSetChanged, and
     * the click handler indexes it by position.
     */
    private List<BaseVideoDetailBean> videos = new ArrayList<>();
    private VideoSuggestAdapter adapter;
    /**
     * Set only by newInstance and not saved in the arguments, so a recreated fragment shows the
     * empty view.
     */
    private ExpertDetailBean.DataBean detail;

    public static BaseMainFragment newInstance(String mContent, Object[] array) {
        BaseMainFragment fragment = new ExpertVideoRecommandFragment();
        fragment.mContent = mContent;
        ExpertVideoRecommandFragment videoRecommandFragment1 = (ExpertVideoRecommandFragment) fragment;
        // array[0] must be the DataBean; any other type throws ClassCastException.
        videoRecommandFragment1.detail = (ExpertDetailBean.DataBean) array[0];
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", mContent);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + mContent);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_expertvideo_recommand);
    }

    @Override
    public void initEvent() {
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
        vgEmpty.load();
        adapter = new VideoSuggestAdapter(getActivity(), videos);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(getActivity(), H5Activity.class);
                String url = "http://skill.video.example/ClassroomDetail?id=" + videos.get(position).getId();
                // Each item's own read type is appended, not a value shared by the whole fragment.
                url = ReadTypeUtil.appendReadType(url, videos.get(position).getRead_type());
                intent.putExtra("url", url);
                intent.putExtra("needHideTitle", true);// 专家模块的H5需要隐藏标题
                intent.putExtra("h5_type", "h5_expert");
                intent.putExtra("shareType4ExperienceId",videos.get(position).getId());
                startActivity(intent);
                // finishNoAnimation is called only after startActivity, so the H5 page is launched
                // first.
                finishNoAnimation();
            }
        });
        // With a null detail, the loading state from vgEmpty.load() is replaced by the empty view.
        if (detail != null) {
            List<ExpertDetailBean.DataBean.SimilarBean> recommand = detail.getSimilar();
            // Only a non-empty list hides the loading state; a null or empty list shows the custom
            // empty view instead.
            if (recommand != null && recommand.size() > 0) {
                vgEmpty.hide();
                videos.clear();
                // addAll puts SimilarBean items into a BaseVideoDetailBean list, so SimilarBean
                // must be a subtype of BaseVideoDetailBean.
                videos.addAll(recommand);
                adapter.notifyDataSetChanged();
            } else {
                vgEmpty.showCustom(R.drawable.empty_search, UIUtils.getString(R.string.empty_content));
            }
        } else {
            vgEmpty.showCustom(R.drawable.empty_search, UIUtils.getString(R.string.empty_content));
        }
    }
}
