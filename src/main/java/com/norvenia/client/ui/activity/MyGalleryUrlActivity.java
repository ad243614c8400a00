/*
 * Full-screen image pager over a list of URLs passed in the launch Intent. start packs the list
 * with the current item fixed at 0 and launches for a result under REQUEST_CODE; onCreate reads
 * both extras, and initViews hands the list to a UrlPagerAdapter on the GalleryViewPager and jumps
 * to the requested page. Both the hardware back key and the title-bar back button finish the
 * screen.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import client.bluerhino.cn.lib_image.imageshow.gallerywidget.BasePagerAdapter;
import client.bluerhino.cn.lib_image.imageshow.gallerywidget.GalleryViewPager;
import client.bluerhino.cn.lib_image.imageshow.gallerywidget.UrlPagerAdapter;

import com.norvenia.client.R;

import java.util.ArrayList;

public class MyGalleryUrlActivity extends Activity {
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	public static final String EXTRA_CURRENT_ITEM = "current_item";
	private GalleryViewPager viewPager;
	private ArrayList<String> imageUrls = null;
	private int currentItem = 0;
	private TextView titleView;
	private ImageView backButton;
	private ImageView imageView;

	public static void start(Activity activity, final ArrayList<String> imageUrls) {
		Intent intent = new Intent(activity,
				MyGalleryUrlActivity.class);
		intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, imageUrls);
		intent.putExtra(EXTRA_CURRENT_ITEM, 0);
		// This activity sets no result, so the caller's onActivityResult receives RESULT_CANCELED
		// with request code 99.
		activity.startActivityForResult(intent, MyGalleryUrlActivity.REQUEST_CODE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_gallery);

		Intent intent = getIntent();
		imageUrls = intent.getStringArrayListExtra(EXTRA_IMAGE_URLS);
		// Defaults to the first page when the extra is absent; start always passes 0.
		currentItem = intent.getIntExtra(EXTRA_CURRENT_ITEM, 0);

		initViews();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			// The back key closes with a fade, while the title-bar button finishes with the
			// default transition.
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_barbutton);
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("");

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		BasePagerAdapter adapter = new UrlPagerAdapter(this, imageUrls);
		adapter.setOnItemChangeListener(new BasePagerAdapter.OnItemChangeListener() {
			@Override
			public void onItemChange(int currentPosition) {
			}
		});

		viewPager = (GalleryViewPager) findViewById(R.id.viewer);
		// Keeps up to three pages on each side of the current one alive, so nearby images are not
		// rebuilt when swiping back and forth.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(adapter);
		// Called after setAdapter, since the pager can only move to a page that an adapter
		// provides.
		viewPager.setCurrentItem(currentItem);

	}

	public static final int REQUEST_CODE = 99;

}
