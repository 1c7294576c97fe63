/*
 * Shows a list of advanced certification items and a tag cloud of car types, both loaded through a
 * UniversalPresenter whose results arrive in the inner AuthDataView. initEvent reads the "from"
 * extra, attaches the adapter to dataList and starts the first load. renderData refills dataList
 * and carTypes in place on each response. Tapping a row that can be submitted opens
 * FixerAuthHigherSummitActivity, and the AuthStatusEvent that screen posts marks the row and
 * triggers a reload.
 */
package com.torlavel.more.fixer.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.AuthHigherAdapter;
import com.torlavel.more.fixer.bean.FixerAuthHigherBean;
import com.torlavel.more.fixer.event.AuthStatusEvent;
import com.torlavel.more.fixer.api.FixerApi.HigherAuthListModel;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.util.ClickFilter;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

import org.greenrobot.eventbus.Subscribe;

public class FixerAuthHigherActivity extends BaseAppGeneralActivity {

	@Bind(R.id.layout_title_left)
	ImageView layoutTitleLeft;
	@Bind(R.id.layout_title)
	TextView layoutTitle;
	@Bind(R.id.lv)
	GeneralListView lv;
	@Bind(R.id.vg_empty)
	EmptyLayout vgEmpty;
	@Bind(R.id.tagcloudview)
	TagCloudView tagcloudview;

	/**
	 * The adapter is built around this exact list instance, so the list is cleared and refilled
	 * but never reassigned.
	 */
	private List<FixerAuthHigherBean.DataBean> dataList = new ArrayList<>();
	private AuthHigherAdapter adapter;
	private UniversalPresenter presenter;
	/**
	 * Replaced in initEvent by the "from" extra, which is null when the caller did not supply one,
	 * and passed on unchanged to the submit screen.
	 */
	private String from = "";
	/**
	 * Car type ids kept in the same order as the names in the tag cloud and handed to the submit
	 * screen for its car picker.
	 */
	private ArrayList<String> carTypes = new ArrayList<>();

	@Override
	public void initView() {
		setContentView(R.layout.activity_fixer_auth_higher);
	}

	@Override
	public void init() {
		layoutTitle.setText("进阶认证");
	}

	@Override
	public void initEvent() {
		Intent intent = getIntent();
		from = intent.getStringExtra("from");
		adapter = new AuthHigherAdapter(this, dataList);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (ClickFilter.isFastClick()) return;
				FixerAuthHigherBean.DataBean dataBean = dataList.get(position);
				// Rows whose canbeSummit is false ignore the tap.
				if (!dataBean.canbeSummit()) {
					return;
				}
				Intent intent = new Intent(FixerAuthHigherActivity.this, FixerAuthHigherSummitActivity.class);
				// Appending "" turns the key into a String. The submit screen sends it back inside
				// AuthStatusEvent, and onMainThread compares it after the same conversion.
				intent.putExtra("type", dataBean.getKey() + "");
				intent.putExtra("name", dataBean.getName() + "");
				intent.putExtra("from", from);
				intent.putExtra("needcartype", dataBean.canbeMultiSummit());
				intent.putStringArrayListExtra("cartype", carTypes);
				startActivity(intent);
			}
		});
		vgEmpty.load();
		// Both the empty-view tap and the reload tap simply repeat loadData.
		vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
			@Override
			public void onEmptyViewClick() {
				loadData();
			}

			@Override
			public void onReloadClick() {
				loadData();
			}
		});
		loadData();
	}

	private void loadData() {
		// The presenter is created on the first load and reused for every reload.
		if (presenter == null) {
			presenter = new UniversalPresenter(new AuthDataView(), HigherAuthListModel.class);
		}
		presenter.receiveData(1);
	}

	/**
	 * Returns early when vgEmpty is null, as it is after unbind. Otherwise it shows the
	 * empty-content message for an empty list and hides the layout when rows exist.
	 */
	private void updateEmptyView() {
		if (vgEmpty == null) {
			return;
		}
		if (dataList.size() == 0) {
			vgEmpty.showCustom(R.drawable.empty_message, UIUtils.getString(R.string.empty_content));
		} else {
			vgEmpty.hide();
		}
	}

	private class AuthDataView extends UniversalViewImpl {

		@Override
		public void showData(int tag, Object data) {
			// The response is cast directly, so the model must deliver a FixerAuthHigherBean or
			// this throws ClassCastException.
			FixerAuthHigherBean higherBean = (FixerAuthHigherBean) data;
			renderData(tag, higherBean);
		}

		public void renderData(int tag, FixerAuthHigherBean higherBean) {
			// Results that arrive after the activity starts finishing are dropped.
			if (FixerAuthHigherActivity.this.isFinishing()) {
				return;
			}
			List<FixerAuthHigherBean.DataBean> dataBeanList = higherBean.getData();
			// A missing list is treated as empty, so the empty-state message appears instead of a
			// crash.
			if (dataBeanList == null) {
				dataBeanList = new ArrayList<>();
			}
			dataList.clear();
			dataList.addAll(dataBeanList);
			adapter.notifyDataSetChanged();

			List<FixerAuthHigherBean.IdentiTagBean> identiTags = higherBean.getIdenti_tag();
			if (identiTags == null) {
				identiTags = new ArrayList<>();
			}
			// carTypes is rebuilt in the same order as the tag names. For tags [{pid "3", name
			// "A"}], carTypes becomes ["3"] and the cloud shows ["A"].
			carTypes.clear();
			List<String> showCarTypes = new ArrayList<>();
			for (FixerAuthHigherBean.IdentiTagBean identiTag : identiTags) {
				carTypes.add(identiTag.getPid());
				showCarTypes.add(identiTag.getName());
			}
			if (tagcloudview != null) {
				tagcloudview.setTags(showCarTypes);
			}

			updateEmptyView();
		}

		@Override
		public void showError(String errorMsg) {
			super.showError(errorMsg);
			// The base error handling runs first. The network-error view is shown only while the
			// activity is still alive.
			if (FixerAuthHigherActivity.this.isFinishing()) {
				return;
			}
			onNoNetwork();
		}
	}

	@Override
	public void onNoNetwork() {
		if (vgEmpty == null) {
			return;
		}
		vgEmpty.showNetError();
	}

	@Subscribe
	public void onMainThread(AuthStatusEvent event) {
		// A null or empty type matches no row, and only the first row whose key equals the type is
		// changed. The local change shows at once; the reload that follows replaces it with server
		// data.
		String type = event.getType();
		// mark the submitted item as pending before the list is reloaded
		for (FixerAuthHigherBean.DataBean dataBean : dataList) {
			if (StringUtils.isNotEmpty(type) && type.equals(dataBean.getKey()+"")) {
				dataBean.setIs_access("0");
				break;
			}
		}
		if (null != adapter) {
			adapter.notifyDataSetChanged();
		}
		loadData();
	}

	@OnClick({R.id.layout_title_left})
	public void onViewClicked() {
		finishAndAnimation();
	}
}
