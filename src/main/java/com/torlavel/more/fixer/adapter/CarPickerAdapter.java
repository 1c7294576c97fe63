/*
 * Binds car brand rows into a list: each row gets its image, its ename and name, the catalog
 * header only on the first row with that initial letter, and a flag when the bean is checked.
 * Section indexing works on the first character of ename. getSectionForPosition returns that
 * character's code, and getPositionForSection scans from the top for the first row whose
 * upper-cased initial matches it. The view fields are shared and reassigned on every bind, so
 * bindItem reads them only after bindViews has run.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.CarPickerBean;

import java.util.List;

public class CarPickerAdapter extends BaseMyAdapter implements SectionIndexer {
    private Activity activity;
    private List<CarPickerBean.DataBean> dataList;
    ImageView icon;
    TextView catalog;
    TextView title;
    ImageView flag;

    public CarPickerAdapter(Activity activity, List<CarPickerBean.DataBean> list) {
        super(activity, list, R.layout.item_car_type);
        this.activity = activity;
        this.dataList = list;
    }

    /**
     * Overwrites the shared view fields with the views of the row being bound; bindItem calls it
     * first, or it would write into the previous row's views.
     */
    private void bindViews(BaseViewHolder holder) {
        icon = holder.getView(R.id.iv_icon);
        catalog = holder.getView(R.id.catalog);
        title = holder.getView(R.id.title);
        flag = holder.getView(R.id.imv_flag);
    }

    @Override
    public void convert(BaseViewHolder holder, Object model, int position) {
        bindItem(holder, (CarPickerBean.DataBean) model, position);
    }

    public void bindItem(BaseViewHolder holder, CarPickerBean.DataBean bean, int position) {
        bindViews(holder);

        ImageLoaderBean build = new ImageLoaderBean.Builder().isFit(false).build();
        ImageLoaderPresenter.getInstance(activity).load(bean.getUrl(), icon, build);
        catalog.setText(bean.getEname());
        title.setText(bean.getName());
        // Example with enames "Audi", "BMW", "Benz": position 2 gives section 'B' (66), the scan
        // returns 1, and 2 != 1 hides the header; position 1 matches and shows it.
        int section = getSectionForPosition(position);
        int index = getPositionForSection(section);
        if (position == index) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(bean.getEname());
        } else {
            catalog.setVisibility(View.GONE);
        }
        if (bean.isChecked()) {
            flag.setVisibility(View.VISIBLE);
        } else {
            flag.setVisibility(View.GONE);
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Both sides are upper-cased, so "bmw" and "BMW" fall in one section; returns -1 when no
        // row matches or a RuntimeException (null or empty ename) is caught.
        try {
            for (int i = 0; i < getCount(); i++) {
                String sortStr = dataList.get(i).getEname().toUpperCase();
                char firstChar = sortStr.charAt(0);
                // The char is compared with the upper-cased int section by its character code.
                if (firstChar == Character.toUpperCase(section)) {
                    return i;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return -1;

    }

    @Override
    public int getSectionForPosition(int position) {
        try {
            // A section of -1 from an empty or null ename matches no character in the scan, so
            // that row's header stays hidden.
            return dataList.get(position).getEname().charAt(0);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
