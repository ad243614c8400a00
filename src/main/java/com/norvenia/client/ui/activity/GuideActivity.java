/*
 * Shows a four-page swipe guide of fixed images, with an enter button visible only on the last
 * page that starts SelectCurrentCityActivity and closes the guide. onCreate records the current
 * version code, inflates one page view per entry of guideImages and hands that list to
 * GuidePagerAdapter. The adapter adds and removes those same view objects as the pager scrolls.
 * The static start() launches the guide as the root of a fresh task.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.storage.StorageGudie;
import com.norvenia.client.ui.view.BannerViewIndicator;
import com.norvenia.client.ui.view.ViewBuilder;
import com.norvenia.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {
    private static final String TAG = "GuideActivity";
    private ViewPager viewPager;
    private List<View> pageViews;
    private TextView enterButton;
    private GuidePagerAdapter pagerAdapter;
    private BannerViewIndicator indicator;
    /**
     * Indexed by pager position in instantiateItem, so it must have exactly as many entries as
     * pageViews; onCreate builds pageViews from its length to keep the two in step.
     */
    private static final int[] guideImages = new int[]{R.drawable.guidepage_01, R.drawable.guidepage_02,
            R.drawable.guidepage_03, R.drawable.guidepage_04};

    private void openCitySelect() {
        SelectCurrentCityActivity.start(this, true, true);
        // Finishing removes the guide from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }

    private void markGuideShown() {
        StorageGudie storageGudie = new StorageGudie();
        // Stored as soon as the guide opens, before the user reaches the last page, so the version
        // is recorded even if the user leaves early.
        storageGudie.store(CommonUtils.getVersionCode());
    }

    @Override
    public Resources getResources() {
        // Each call resets the resources' configuration to defaults, so values such as font scale
        // come from the defaults rather than the device settings for everything this activity
        // loads.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_viewpager);
        markGuideShown();

        pageViews = new ArrayList<>(guideImages.length);
        for (int i = 0; i < guideImages.length; i++) {
            View convertView = View.inflate(this, R.layout.guide_item, null);
            // enterButton is reassigned for each page and ends up holding the last page's button;
            // each page's listener is set whatever its visibility.
            enterButton = (TextView) convertView.findViewById(R.id.enter);
            // With four images, only index 3 shows the button.
            if (i == guideImages.length - 1) {
                enterButton.setVisibility(View.VISIBLE);
            } else {
                enterButton.setVisibility(View.GONE);
            }
            enterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCitySelect();
                }
            });
            pageViews.add(convertView);
        }

        indicator = (BannerViewIndicator) findViewById(R.id.banner_indicator);
        pagerAdapter = new GuidePagerAdapter(pageViews);
        viewPager = (ViewPager) ViewBuilder.findView(this, R.id.activity_guide_viewpage);
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);
    }

    /**
     * Starts the guide as the root of a new task, clearing the existing back stack.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GuideActivity.class);
        context.startActivity(Intent.makeRestartActivityTask(intent.getComponent()));
    }

    static class GuidePagerAdapter extends PagerAdapter {

        private List<View> pageViews;

        GuidePagerAdapter(List<View> pageViews) {
            this.pageViews = pageViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are only detached, not discarded, since pageViews keeps them for reuse when
            // the pager scrolls back.
            container.removeView(pageViews.get(position));
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view comes from pageViews rather than being inflated here, and its image is set
            // again each time the page is attached.
            View view = pageViews.get(position);
            ((ImageView) view.findViewById(R.id.top)).setImageResource(guideImages[position]);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The identity check works because instantiateItem returns the page view itself as the
            // key object.
            return (view == o);
        }
    }
}
