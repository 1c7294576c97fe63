/*
 * First-run intro: a ViewPager shows three inflated intro pages while three dot views mark the
 * current one, and the start button appears only on the last page. Pressing it opens ShowActivity
 * and finishes this screen, so back does not return here. initEvent separately opens
 * AgreementDialog while a stored flag is still set; the flag defaults to true.
 */
package com.torlavel.more.fixer.ui.base;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.dialog.AgreementDialog;

import java.util.ArrayList;
import java.util.List;

public class FeatureActivity extends BaseAppGeneralActivity {

    private ViewPager viewPager;
    /**
     * Dots are kept in page order and must match the number of pages, since onPageSelected indexes
     * them with the pager position.
     */
    private List<View> dots;
    private int currentPosition = 0;
    private LinearLayout dotContainer;
    private TextView startButton;

    @Override
    public void initView() {
        setContentView(R.layout.vdo_activity_feature);
    }

    @Override
    public void init() {
        dots = new ArrayList<>();
        dots.add(findViewById(R.id.v_dot0));
        dots.add(findViewById(R.id.v_dot1));
        dots.add(findViewById(R.id.v_dot2));

        dotContainer = (LinearLayout) findViewById(R.id.lin_point);

        viewPager = (ViewPager) findViewById(R.id.whatsnew_viewpager);
        startButton = (TextView) findViewById(R.id.tv_start);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Pages are inflated with no parent, so ViewPager supplies their layout params when it
        // adds them.
        View view1 = inflater.inflate(R.layout.vdo_intro1, null);
        View view2 = inflater.inflate(R.layout.vdo_intro2, null);
        View view3 = inflater.inflate(R.layout.vdo_intro3, null);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(v);
            }
        });

        final ArrayList<View> list = new ArrayList<View>();
        list.add(view1);
        list.add(view2);
        list.add(view3);

        // The page view itself is the key object. instantiateItem adds list.get(position) and
        // returns it, isViewFromObject compares by identity, and destroyItem removes that same
        // view, so each page view sits in the pager at most once.
        PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override

            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(list.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ViewPager viewPager = (ViewPager) container;
                View v = list.get(position);
                viewPager.addView(v);

                return list.get(position);
            }
        };

        viewPager.setAdapter(mPagerAdapter);
        viewPager.setOnPageChangeListener(new PageChangeListener());
    }


    @Override
    public void initEvent() {

        // The flag is true when it has never been stored, so the agreement is shown each time this
        // screen opens until false is stored.
        if ((boolean) SharedPreferencesUtil.getParam(this, "isAlertAgreement",
                "isAgreement", true)) {
            startActivity(new Intent(this, AgreementDialog.class));
        }
    }

    public void show(View v) {
        Intent intent = new Intent(this, ShowActivity.class);
        startActivity(intent);
        finish();
    }


    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Starts at 0 to match the pager's first page, so the first selection resets dot 0.
         */
        private int lastPosition = 0;

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            dots.get(lastPosition).setBackgroundResource(R.drawable.vdo_dot_normal);
            dots.get(position).setBackgroundResource(R.drawable.vdo_dot_focused);
            lastPosition = position;
            // With three dots the last index is 2. Selecting page 1 leaves the button invisible,
            // selecting page 2 makes it visible, and swiping back hides it again.
            if (position == dots.size() - 1) {
                startButton.setVisibility(View.VISIBLE);
            } else {
                startButton.setVisibility(View.INVISIBLE);
            }
        }

    }

}
