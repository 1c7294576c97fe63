/*
 * Shows a screen with a horizontal strip of hot items above a two-page tabbed pager. initEvent
 * wires the grid's adapter to the shared hotList, builds the pager from two factory fragments and
 * then asks a presenter for the hot data. When the data arrives, HotDataView refills hotList in
 * place and updateGridLayout resizes the grid to one column per item. init and initEvent use the
 * bound views, so they need the layout from initView to be set and bound first.
 */
package com.torlavel.more.fixer.ui.file.fixdata;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_widght.GeneralGridView;
import com.vdolrm.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.HotAdapter;
import com.torlavel.more.fixer.bean.FixDataHotBean;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.fragment.FragmentFactory;
import com.torlavel.more.fixer.ui.search.SearchActivity;
import com.torlavel.more.fixer.widght.CustomTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FixDataActivity extends BaseAppGeneralActivity
{

	@Bind(R.id.layout_title)
	TextView                 layoutTitle;

	@Bind(R.id.layout_title_left)
	ImageView                layoutTitleLeft;

	@Bind(R.id.gridview)
	GeneralGridView          gridview;

	@Bind(R.id.horizontal_sv)
	HorizontalScrollView     horizontalSv;

	@Bind(R.id.tabLayout)
	CustomTabLayout          tabLayout;

	@Bind(R.id.imv_search)
	ImageView                imvSearch;

	@Bind(R.id.viewpager)
	ViewPager                viewpager;

	/**
	 * Built on hotList itself, so refilling that list in place and calling notifyDataSetChanged is
	 * enough to refresh the grid.
	 */
	private HotAdapter       hotAdapter;

	private FragmentPagerAdapter pagerAdapter;

	/**
	 * Index-aligned with titles: page i shows fragments.get(i) under titles.get(i).
	 */
	private List<Fragment>   fragments = new ArrayList<>();

	/**
	 * Fixed-size list with one title per page; it must keep the same length as fragments.
	 */
	private List<String>     titles    = Arrays.asList("", "");

	/**
	 * Holds the hot items in the order shown; click positions index straight into it.
	 */
	private List<FixDataHotBean.DataBean> hotList = new ArrayList<>();

	@Override
	public void initView()
	{
		setContentView(R.layout.activity_fix_data);
	}

	@Override
	public void init()
	{
		layoutTitle.setText("");
	}

	@Override
	public void initEvent()
	{
		hotAdapter = new HotAdapter(this, hotList);
		gridview.setAdapter(hotAdapter);
		gridview.setOnItemClickListener(new GeneralGridView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
			{
				// The grid position matches the hotList index because the adapter draws from this
				// same list.
				FixDataHotBean.DataBean bean = hotList.get(position);
				Intent in = new Intent(FixDataActivity.this, FixDataBrandDetailV2Activity.class);
				// The detail screen receives the item's pbid under the key "id".
				in.putExtra("id", bean.getPbid());
				startActivity(in);
			}
		});

		// Clearing first keeps a repeated initEvent from adding duplicate pages.
		fragments.clear();
		fragments.add(FragmentFactory.createFragment(32, false, ""));
		fragments.add(FragmentFactory.createFragment(33, false, ""));
		pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
		viewpager.setAdapter(pagerAdapter);
		// The limit equals the page count (2), so both pages stay alive when swiped away rather
		// than being rebuilt.
		viewpager.setOffscreenPageLimit(fragments.size());
		tabLayout.setModeScrollableLittleTabLeft();
		// Called after setAdapter so the pager already has its pages and titles when the tabs are
		// attached.
		tabLayout.setupWithViewPager(viewpager);

		// The presenter is not kept; the single request for page 1 answers through
		// HotDataView.showData.
		new UniversalPresenter(new HotDataView(), FixerApi2.FixDataHotLoader.class).receiveData(1);
	}

	class HotDataView extends UniversalViewImpl
	{
		@Override
		public void showData(int type, Object data)
		{
			// The cast assumes the hot loader delivers a list of DataBean items.
			onDataLoaded(type, (List<FixDataHotBean.DataBean>) data);
		}

		/**
		 * 热门数据加载完成
		 * */
		public void onDataLoaded(int type, List<FixDataHotBean.DataBean> list)
		{
			// A screen that is closing gets no more updates.
			if (isFinishing())
			{
				return;
			}

			// The contents are replaced instead of assigning a new list, because the adapter holds
			// this same list object.
			hotList.clear();
			hotList.addAll(list);
			hotAdapter.notifyDataSetChanged();

			// Runs after the refill so the column count matches the new item count.
			updateGridLayout();
		}
	}

	/**
	 * 修改GridView的列数和宽度，使其按数据个数横向排列
	 * */
	private void updateGridLayout()
	{
		// Guards against the grid no longer being bound when the data arrives.
		if (gridview == null)
		{
			return;
		}
		// Example: with 5 items the grid gets 5 columns and a width of 5 × dip2px(57); if
		// dip2px(57) gives 114, that is 570 px. With no items the width is 0.
		int columnNum = hotList.size();
		gridview.setNumColumns(columnNum);
		int itemW = 57;//每一列的宽度
		int totalW = UIUtils.dip2px(itemW) * columnNum;
		// LinearLayout params are used, which assumes the grid sits directly inside a
		// LinearLayout; the fixed width lets the horizontal scroll view scroll when the columns
		// exceed the screen.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(totalW, LinearLayout.LayoutParams.WRAP_CONTENT);
		gridview.setLayoutParams(params);
	}

	@OnClick({R.id.layout_title_left, R.id.tv_more, R.id.imv_search})
	public void onViewClicked(View view)
	{
		// One handler serves all three views and picks the action by view id.
		switch (view.getId())
		{
			case R.id.layout_title_left:
				finishAndAnimation();
				break;
			case R.id.tv_more:
				startActivity(new Intent(this, FixDataCarPickerActivity.class));
				break;
			case R.id.imv_search:
				Intent intent = new Intent(this, SearchActivity.class);
				// SearchActivity receives the search type "pdf" under the key "type".
				intent.putExtra("type", "pdf");
				startActivity(intent);
				break;
		}
	}
}
