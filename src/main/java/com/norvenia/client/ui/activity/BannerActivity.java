/*
 * Shows a full-screen pager of promotional banners fetched from the server, opened by the static
 * show method at most once per calendar day. onCreate binds views and calls loadBanners; a
 * non-empty response fills banners, createPageViews turns each entry into a clickable ImageView in
 * pages, and showBanners gives pages to GuideAdapter and starts auto-scrolling. Auto-scroll is a
 * loop between scrollHandler, which advances one page, and the page listener, which schedules the
 * next tick whenever a page is selected. Requests carry requestTag so closing or destroying the
 * activity can cancel them.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import client.bluerhino.cn.lib_image.imageutil.ImageLoad;
import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.mode.Advertisement;
import com.norvenia.client.mode.ShareInfoData;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.storage.StorageBanner;
import com.norvenia.client.ui.view.BannerViewIndicator;
import com.norvenia.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 轮播图
 * 
 */
public class BannerActivity extends Activity {

	private ViewPager viewPager;

	@BindView(R.id.banner_point)
    BannerViewIndicator mBannerPoint;
	
	/**
	 * One view per entry of banners, in the same order, so a page position is also an index into
	 * banners.
	 */
	private List<View> pages;

	private List<ShareInfoData> banners;
	
	/**
	 * Milliseconds a page stays before the next automatic advance, used for the first tick and for
	 * every reschedule.
	 */
	private final long delayMillis = 3000;
	
	/** 滚动的 what */
	private final int scrollWhat = 1;
	
	private String  requestTag  = "BannerView";
	
	// 只允许打开一个 banner
	public static boolean showing = false;
	
	/**
	 * Replaces the configuration with defaults on every call, so values such as font scale stay at
	 * their defaults here instead of following system settings.
	 */
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	@Override
	public void onBackPressed() {
		closeBanner();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_banner);
		ButterKnife.bind(this);
		viewPager = (ViewPager)findViewById(R.id.banner_viewgroup);
		
		findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				closeBanner();
			}
		});

		loadBanners();
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling here as well as in closeBanner covers destruction by the system; removing
		// pending ticks stops scrollHandler touching the pager afterwards.
		RequestController.getInstance().cancelAllRequests(requestTag);
		scrollHandler.removeMessages(scrollWhat);
		super.onDestroy();
	}
	
	private void closeBanner(){
		RequestController.getInstance().cancelAllRequests(requestTag);
		finish();
	}
	
	/**
	 * Needs banners set first, since createPageViews reads it and the adapter counts pages.
	 * setCurrentItem(0) on a fresh pager selects no new page, so the listener does not fire and
	 * the first tick is sent here; with one page neither the indicator nor the timer is used.
	 */
	private void showBanners(){
		createPageViews();
		GuideAdapter guideAdapter = new GuideAdapter();
		viewPager.setAdapter(guideAdapter);
        mBannerPoint.setViewPager(viewPager, R.drawable.banner_activity_indicator_selector);
		if(pages.size() > 1){
			mBannerPoint.setVisibility(View.VISIBLE);
		}else{
			mBannerPoint.setVisibility(View.INVISIBLE);
		}
		addPageListener();
		viewPager.setCurrentItem(0);
		guideAdapter.notifyDataSetChanged();
		if(pages.size() > 1){
			scrollHandler.sendEmptyMessageDelayed(scrollWhat, delayMillis);
		}
	}
	
	private void loadBanners(){
		RequestParams rp = new RequestParams();
		CityAttributeBean cab = (CityAttributeBean)ConfigUtils.getInstance(this).get(ConfigEnum.CITY_ATTRIBUTE);
		if(cab != null){
			rp.put("cityCode", cab.getSetting().getCode());
		}
		RequestController.getInstance().requestAdvertisements(this, new RequestController.OnResponse() {
			
			@Override
			public void onSuccessRespose(String res) {
				JsonHelp<Advertisement> jh = new JsonHelp<Advertisement>(Advertisement.class);
				Advertisement ads = jh.getItem(res);
				// A parse failure, null list or empty list closes the activity, so the pager only
				// appears with at least one banner.
				if(ads != null && ads.getData() != null && ads.getData().size() > 0){
					banners = ads.getData();
					if(null == banners || banners.size() == 0){
						finish();
					}
					showBanners();
				}else {
					finish();
				}
			}
			
			@Override
			public void onErrorResponse(int serverCode, String message) {
				// On error only a toast is shown; the activity is not closed.
				CommonUtils.showToast(message);
			}
		}, rp, requestTag);
	}
	
	
	public class GuideAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			return pages.size();
		}
		
		/**
		 * Returns the page view itself as the key, which is why isViewFromObject compares by
		 * identity.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			try {
				container.addView(pages.get(position), 0);
			} catch (Exception e) {
			}
			return pages.get(position);
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		
	}
	
	/**
	 * Each click handler captures its own final copies of the urls and index. A click does nothing
	 * when the image url is empty; otherwise it reports an analytics event chosen by position,
	 * with positions past 2 reusing the first event, and opens contentUrl with the banner for
	 * sharing.
	 */
	public void createPageViews() {
		pages = new ArrayList<View>();
		for (int i = 0; i < banners.size(); i++) {
			final String descriptionUrl = banners.get(i).getDescriptionUrl();
			final String contentUrl = banners.get(i).getContentUrl();
			final int index = i;
			ImageView imageView = new ImageView(this);
			ImageLoad.load(getApplicationContext(), imageView, descriptionUrl);
			imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(!TextUtils.isEmpty(descriptionUrl)){
						switch (index) {
						case 0:
							CommonUtils.reportUmengEvent("Bomb screen_1");
							break;
						case 1:
							CommonUtils.reportUmengEvent("Bomb screen_2");
							break;
						case 2:
							CommonUtils.reportUmengEvent("Bomb screen_3");
							break;
						default:
							CommonUtils.reportUmengEvent("Bomb screen_1");
							break;
						}
						WebViewActivity.startWithShare(BannerActivity.this, contentUrl, "活动详情", true, banners.get(index));
					}
				}
			});
			pages.add(imageView);
		}
	}
	
	/**
	 * Returns at once while showing is true; otherwise opens when the stored time is 0 (never
	 * stored) or on a different calendar day, then stores now. Example: stored at 23:50, called at
	 * 00:05 next day, the day differs, so it opens and 00:05 is stored; a second call that day
	 * does nothing.
	 */
	public static final void show(Context context){
		if (showing) {
			return;
		}
		long savedTime = new StorageBanner().load();
		long currentTime = System.currentTimeMillis();
		if (savedTime == 0 || !isSameDay(savedTime, currentTime)) {
			Intent intent = new Intent();
			intent.setClass(context, BannerActivity.class);
			context.startActivity(intent);
			new StorageBanner().store(currentTime);
		}
	}
	
	/**
	 * Both instants are read in the default time zone, ignoring time of day, so the answer depends
	 * on that zone.
	 */
	public static boolean isSameDay(long time1, long time2) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTimeInMillis(time1);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTimeInMillis(time2);
		return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
				  && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
				  && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * Every selection, by swipe or by scrollHandler, cancels the pending tick and schedules a new
	 * one, giving each page a full delay and keeping the loop alive.
	 */
	public void addPageListener(){
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				scrollHandler.removeMessages(scrollWhat);
				scrollHandler.sendEmptyMessageDelayed(scrollWhat, delayMillis);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}
	
	/**
	 * Created with the activity on the main thread, so ticks run there. Wraps from the last page
	 * to the first: with three pages the order is 0, 1, 2, 0. It never reschedules itself.
	 */
	Handler scrollHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == scrollWhat){
				int viewsCount = viewPager.getAdapter().getCount();
				if(viewPager.getCurrentItem() == viewsCount -1){
					viewPager.setCurrentItem(0);
				}else{
					viewPager.setCurrentItem(viewPager.getCurrentItem() +1);
				}
			}
		}
	};
}
