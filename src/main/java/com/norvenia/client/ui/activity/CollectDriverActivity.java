/*
 * Shows the signed-in user's saved drivers in a paged pull-to-refresh list, ten per page, and in
 * edit mode lets each row remove a driver from the server and the list. open() routes users
 * without a stored token to code login instead. Refresh resets to page 1 and load-more asks for
 * the next page while fewer than the server's total are loaded. Responses carry the page they were
 * sent for, so stale pages are dropped. editMode, driverList and the title button are shared
 * between the adapter and the network callbacks.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import client.bluerhino.cn.lib_image.imageutil.ImageLoad;

import com.norvenia.client.R;
import com.norvenia.client.eventbusmode.RefreshPersonCenterEvent;
import com.norvenia.client.mode.CollectDriverInfo;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.view.EmptyView;
import com.norvenia.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.BrListView;
import zrc.widget.BrListViewAdapter;

public class CollectDriverActivity extends FastActivity {

	private static final String TAG = "CollectDriverActivity";
	@BindView(R.id.common_title)
	TextView mTitle;
	@BindView(R.id.common_right_button)
	Button mTitleRightButton;
	@BindView(R.id.collect_driver_listView)
	BrListView mListView;

	private CollectDriverAdapter adapter;
	/**
	 * pageIndex is the last page requested, and totalCount is the server's "total" from the most
	 * recent response.
	 */
	private int pageIndex = 1;
	private int totalCount = 0;
	/**
	 * Toggled by the title button; the adapter reads it on every bind to choose the icon and
	 * button label.
	 */
	private boolean editMode = false;
	private List<CollectDriverInfo> driverList;

	/**
	 * Row fields are reused across rows. getRowView refreshes them from the current row just
	 * before bindData uses them, so they only ever describe the row being bound.
	 */
	private class CollectDriverAdapter extends BrListViewAdapter {

		private ImageView avatarView;

		private TextView nameView;

		private TextView serviceTimesView;

		private TextView carTypeView;

		private ImageView editIconView;

		public CollectDriverAdapter(Context context) {
			super(context, R.layout.collect_dirver_item);
		}

		@Override
		public long getRowId(int position) {
			return position;
		}

		@Override
		public Object getItemAt(int position) {
			return driverList.get(position);
		}

		@Override
		public int getDataCount() {
			// Reports 0 when driverList is null, so the list can be bound before data arrives.
			return driverList == null ? 0 : driverList.size();
		}

		@Override
		public View getRowView(final int position, View convertView, ViewGroup parent) {
			View convertViews = convertView;
			avatarView =(ImageView) convertViews.findViewById(R.id.collect_driver_img);
			nameView =(TextView) convertViews.findViewById(R.id.collect_driver_name);
			serviceTimesView =(TextView) convertViews.findViewById(R.id.collect_driver_service_times);
			editIconView =(ImageView) convertViews.findViewById(R.id.collect_driver_edit_icon);
			carTypeView =(TextView) convertViews.findViewById(R.id.collect_driver_cartype);
			bindData(position);
			return convertViews;
		}

		private void bindData(final int position) {
			// On an empty list this skips the avatar, name and count, but the lines after it still
			// run.
			if (driverList != null && driverList.size() != 0) {
				ImageLoad.loadCircle(CollectDriverActivity.this, avatarView, driverList.get(position).getImage());
				nameView.setText(driverList.get(position).getName());
				String order_count = driverList.get(position).getOrder_count();
				String string = String.format(context.getResources().getString(R.string.collect_driver_service_times), order_count);
				serviceTimesView.setText(string);
			}
			// The edit button shows only while there is at least one driver.
			mTitleRightButton.setVisibility(driverList == null || driverList.size() <= 0 ? View.GONE:View.VISIBLE);
			// In edit mode the button reads "完成" and the icon becomes a remove marker; otherwise
			// it reads "编辑" and shows the collected marker. The click handler below relies on
			// those labels.
			if (editMode) {
				mTitleRightButton.setText("完成");
				editIconView.setBackgroundResource(R.drawable.subtract_adress_unselect);
			} else {
				editIconView.setBackgroundResource(R.drawable.evaluation_driver_collected);
				mTitleRightButton.setText("编辑");
			}
			carTypeView.setText(driverList.get(position).getDetailType());
			editIconView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View p) {
					// Removal runs only when the button does not show the "编辑" label, which means
					// only in edit mode. Outside edit mode, taps on the icon are ignored.
					if (!"编辑".equals(mTitleRightButton.getText().toString())) {
						final CollectDriverInfo driver = driverList.get(position);
						RequestParams params = new RequestParams();
						// Sends the driver's id as "did". The driver object is captured now so the
						// success callback removes the right entry even if positions change first.
						params.put("did", driver.getId());
						RequestController.getInstance().requestRemoveCollectDriver(CollectDriverActivity.this,
								new RequestController.OnResponse() {
									@Override
									public void onErrorResponse(int errorCode, String errorMsg) {
										CommonUtils.showToast(errorMsg);
									}

									@Override
									public void onSuccessRespose(String rawData) {
										// Removes the entry captured when this row was
										// clicked.
										driverList.remove(driver);
										// Redraws the list and the person-centre screen is told to
										// refresh its counts.
										adapter.notifyDataChanged();
										EventBus.getDefault().post(new RefreshPersonCenterEvent());
										if (editMode) {
											CommonUtils.showToast("删除司机成功");
										}
										// Removing the last driver leaves edit mode and hides the
										// button, since no rows remain to rebind it.
										if (driverList.isEmpty()) {
											editMode = false;
											mTitleRightButton.setVisibility(View.GONE);
										}
									}

								}, params, TAG);
					}
				}
			});
		}
	}

	/**
	 * Sets up refresh and load-more before attaching the adapter, then calls refresh() to load
	 * page 1 through the same listener path.
	 */
	private void initViews() {
		mTitle.setText(R.string.collect_driver);
		CommonUtils.reportUmengEvent("myspace_collection");
		mListView.setOnRefreshStartListener(new BrListView.OnStartListener() {

			@Override
			public void onStart() {
				pageIndex = 1;
				loadDrivers();
			}
		});
		mListView.setOnLoadMoreStartListener(new BrListView.OnStartListener() {

			@Override
			public void onStart() {
				// With ten per page and a total of 23, load-more asks for page 2 at 10 loaded and
				// page 3 at 20, and stops at 23. With 0 loaded it also stops, because refresh is
				// what loads the first page.
				int loaded = adapter.getDataCount();
				if (loaded == 0 || loaded >= totalCount) {
					mListView.finishLoading();
				} else {
					pageIndex++;
					loadDrivers();
				}
			}
		});

		driverList = new ArrayList<CollectDriverInfo>();
		adapter = new CollectDriverAdapter(this);
		mListView.setEmptyView(new EmptyView(this, R.drawable.no_driver, R.string.no_driver, false, "", null));
		mListView.setAdapter(adapter);
		mListView.refresh();
	}

	/**
	 * Requests page pageIndex with size 10. Page 1 replaces driverList and later pages append to
	 * it, and both branches update totalCount from the response.
	 */
	private void loadDrivers() {
		RequestParams params = new RequestParams();
		params.putInt("pageIndex", pageIndex);
		// Captured so each callback knows which page it answered, since pageIndex may change while
		// the request is in flight.
		final int requestedPage = pageIndex;
		params.putInt("pageSize", 10);
		RequestController.getInstance().requestCollectDrivers(this, new RequestController.OnResponse() {

			@Override
			public void onErrorResponse(int errorCode, String errorMsg) {
				mListView.finishLoading();
				// A failed load-more rolls pageIndex back so the next attempt asks for the same
				// page again. This happens only if no newer request has moved the index and the
				// page is past the first.
				if (requestedPage > 1 && requestedPage == pageIndex) {
					pageIndex--;
				}
				CommonUtils.showToast(errorMsg);
			}

			@Override
			public void onSuccessRespose(String rawData) {
				try {
					mListView.finishLoading();
					// Stale response, for example a page-2 reply arriving after a refresh reset
					// pageIndex to 1; it is dropped so it cannot append to the fresh list.
					if (requestedPage != pageIndex) {
						return;
					}
					if (pageIndex == 1) {
						// The list is cleared before parsing, so a parse error leaves it empty
						// rather than showing old rows.
						driverList.clear();
						adapter.notifyDataChanged();
						JSONObject JSONObject = new JSONObject(rawData);
						driverArray = JSONObject.getJSONArray("driverList");
						CollectDriverInfo collectDriverInfo;
						for (int index = 0; index < driverArray.length(); index++) {
							collectDriverInfo = new CollectDriverInfo();
							collectDriverInfo.setId(driverArray.getJSONObject(index).getString("id"));
							collectDriverInfo.setImage(driverArray.getJSONObject(index).getString("image"));
							collectDriverInfo.setName(driverArray.getJSONObject(index).getString("name"));
							collectDriverInfo.setOrder_count(driverArray.getJSONObject(index).getString("order_count"));
							collectDriverInfo.setDetailType(driverArray.getJSONObject(index).getString("detailType"));
							driverList.add(collectDriverInfo);
						}
						// "total" arrives as a string and is parsed into totalCount, which drives
						// the load-more check.
						totalCount = Integer.parseInt(JSONObject.getString("total"));
						adapter.notifyDataChanged();
					} else {
						JSONObject jsonObject = new JSONObject(rawData);
						driverArray = jsonObject.getJSONArray("driverList");
						CollectDriverInfo collectDriverInfo;
						for (int index = 0; index < driverArray.length(); index++) {
							collectDriverInfo = new CollectDriverInfo();
							collectDriverInfo.setId(driverArray.getJSONObject(index).getString("id"));
							collectDriverInfo.setImage(driverArray.getJSONObject(index).getString("image"));
							collectDriverInfo.setName(driverArray.getJSONObject(index).getString("name"));
							collectDriverInfo.setOrder_count(driverArray.getJSONObject(index).getString("order_count"));
							collectDriverInfo.setDetailType(driverArray.getJSONObject(index).getString("detailType"));
							driverList.add(collectDriverInfo);
						}
						totalCount = Integer.parseInt(jsonObject.getString("total"));
						adapter.notifyDataChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Holds the parsed array for this one response object; each request gets its own
			// listener, so requests do not share it.
			private JSONArray driverArray;
		}, params, TAG);
	}


	@OnClick(R.id.common_right_button)
	void editCollectionDriver() {
		// Only flips the flag and rebinds; labels and icons change in bindData.
		editMode = !editMode;
		adapter.notifyDataChanged();
	}

	@OnClick(R.id.back_barbutton)
	void jumpToMainActivity() {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect_driver);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any page or removal requests still pending under TAG once the screen is gone.
		RequestController.getInstance().cancelAllRequests(TAG);
	}

	/**
	 * Opens the list only when a stored login info has a non-empty token; otherwise it starts
	 * verification-code login instead.
	 */
	public static void open(Activity activity) {
		StorageUserLoginInfo storage = new StorageUserLoginInfo();
		UserLoginInfo info = storage.load();
		if (info != null && !TextUtils.isEmpty(info.getToken())) {
			Intent intent = new Intent(activity, CollectDriverActivity.class);
			activity.startActivity(intent);
		} else {
			LoginByVerificationCodeActivity.start(activity);
		}
	}

}
