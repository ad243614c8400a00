/*
 * Keeps the ordered list of freight address rows: start point first, destination last, waypoints
 * between, at most ADDRESS_SIZE rows. refresh builds two placeholder rows, and after each add,
 * removal or new address refreshAddressView relabels, renumbers, sets margins and re-adds every
 * row. One click handler adds or removes waypoints, opens the address picker with the row index as
 * request code, or opens the contact dialog. Changes then ask the listener given to init for a
 * distance, only when checkNeedCalDistance passes.
 */
package com.norvenia.client.ui.view.homeview.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.storage.StorageNowLocationInfo;
import com.norvenia.client.ui.activity.SelectAddressActivity;
import com.norvenia.client.ui.dialog.DialogContactPerson;
import com.norvenia.client.utils.CommonUtils;
import com.bluerhino.client.ui.map.bean.BRLocation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreightAddressInfoItemsView extends LinearLayout implements
		IAddressItems {

	/**
	 * Null until refresh runs; most methods here index into it, so refresh must come before them.
	 */
	private List<FreightAddressInfoItemView> mFreightAddressInfoItemViewList;
	/** 联系人界面 */
	private DialogContactPerson mDialogContactPerson;
	/** 联系人动作*/
	public static final int ConnectPersonRequestCode = 200;

	/**
	 * Set in init; requestDistance calls it whenever checkNeedCalDistance passes.
	 */
	private IonRequestCalculateDistance mIonRequestCalculateDistanceListener;

	private Activity mActivity;

	private IAddressItemClick onAddressItemClickListener = new IAddressItemClick() {
		@Override
		public void onAddressItemClick(View v, int position) {
			switch (v.getId()) {
			case R.id.address_left_icon:
				// With two rows the left icon is hidden, so only lists of three or more act here;
				// the first row's icon does nothing.
				if (mFreightAddressInfoItemViewList.size() > 2) {
					if (position == 0) {

					} else if (position == mFreightAddressInfoItemViewList.size() - 1) {// 最后一项:添加途经地
						// Example: with 4 rows, the last row's icon inserts a waypoint at index 3,
						// pushing the destination to index 4; at 6 rows nothing is added.
						if (mFreightAddressInfoItemViewList.size() < ADDRESS_SIZE) {
							addAddressItem(position, getResources().getString(R.string.ways_where));
							refreshAddressView();
						}
					} else { // 是途经地
						removeAddressItem(position);
						refreshAddressView();//如果是途经地:则直接删除
					}
				}
				break;
			case R.id.address_ll:// 跳转到地址选择,并作返回回调: 修改 发货,收货,途经地
				if (position == 0) {
					CommonUtils.reportUmengEvent("cargoHome_sendAddress");
				} else if (position == mFreightAddressInfoItemViewList.size() - 1){
					CommonUtils.reportUmengEvent("cargoHome_acceptAddress");
				} else {
					CommonUtils.reportUmengEvent("cargoHome_addWay");
				}
				// Later rows stay closed while the first row still holds the from_where
				// placeholder text.
				if (position != 0 && getResources().getString(R.string.from_where).equals(mFreightAddressInfoItemViewList.get(0).getBrPoi().getDeliverAddress())) {
					CommonUtils.showToast("请先选择出发地！");
					return ;
				}
				Intent intent = new Intent(mActivity,
						SelectAddressActivity.class);
				intent.putExtra("position", position);
				intent.putExtra("is_finish_point", position == mFreightAddressInfoItemViewList.size() - 1  ? true : false);
				if (position > 0) {
				    mFreightAddressInfoItemViewList.size();
				} 
				// The request code is the row index, 0 to 5, which cannot clash with
				// ConnectPersonRequestCode 200 used for the contact picker.
				mActivity.startActivityForResult(intent, position);// 这个position 是addressinfoitemview 的位置

				break;
			case R.id.contact_person_ll:

				// The dialog keeps the row index as its type so onOk knows which row gets the
				// phone.
				mDialogContactPerson.setType(position);
				mDialogContactPerson.showWithPhone("");

				if (position == 0) {
					CommonUtils.reportUmengEvent("cargoHome_TheDeliveryContact");
				} else if (position == mFreightAddressInfoItemViewList.size() - 1) {
					CommonUtils.reportUmengEvent("cargoHome_TheShippingContact");
				} else {
					CommonUtils.reportUmengEvent("cargoHome_TheaddWayContact");
				}

				break;
			case R.id.delete_address_icon:// 加途经地
				// Inserting at size - 1 places the waypoint just before the destination; with 2
				// rows it lands at index 1.
				addAddressItem(mFreightAddressInfoItemViewList.size() - 1, getResources().getString(R.string.ways_where));// 添加到收货地 的上一位
				refreshAddressView();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void init(Activity activity, IonRequestCalculateDistance ionRequestCalculateDistance) {
		this.mIonRequestCalculateDistanceListener = ionRequestCalculateDistance;
		this.mActivity = activity;
		mDialogContactPerson = new DialogContactPerson(mActivity, new DialogContactPerson.OnDialogClick() {

			@Override
			public void onOk(String phone) {
				// An empty phone shows a toast and leaves the dialog open; only a non-empty one
				// closes it and is written to the row.
				if (phone == null || phone.equals("")) {
					CommonUtils.showToast("请输入正确的联系方式！");
				} else {
					mDialogContactPerson.dismiss();
					int type = mDialogContactPerson.getType();
					if (type >= 0 && type <= mFreightAddressInfoItemViewList.size()) {
						mFreightAddressInfoItemViewList.get(type).setContactPhone(phone);
					}
				}
			}

			@Override
			public void onOpenContactPerson() {
				try {
					// Any exception from starting the contact picker is caught and ignored.
					mActivity.startActivityForResult(new Intent(
							Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
							ConnectPersonRequestCode);
				} catch (Exception e) {

				}
			}

		});
	}

	/**
	 * 构造函数  -> 相当于隐示的  super(context)
	 * @param context
	 */
	public FreightAddressInfoItemsView(Context context) {
		super(context);

	}

	/**
	 * 构造函数
	 */
	public FreightAddressInfoItemsView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * 构造函数
	 */
	public FreightAddressInfoItemsView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	public void setAddressName(int position, BRPoi address) {
	}


	/**
	 * 设置地址选择之后的返回值
	 * @param position 要设置的地址位置
	 * @param address 地址选择点击之后,返回的值
	 */
	private void setPoiList(int position, BRPoi address) {
		if (mFreightAddressInfoItemViewList != null && mFreightAddressInfoItemViewList.size() > 0) {
			// An out-of-range position skips the update but the view is still rebuilt.
			if (position >= 0 && position < mFreightAddressInfoItemViewList.size()) {//如果 返回来的 position是 合理的
				mFreightAddressInfoItemViewList.get(position).setBrPoi(//直接重新设置brPoi
								address);
				String addressStr = mFreightAddressInfoItemViewList.get(position).getBrPoi().getDeliverAddress();
				mFreightAddressInfoItemViewList.get(position).setAddressText(addressStr);
			}
			refreshAddressView();
		}
	}

	private boolean compareBRpoi(BRPoi brpoi) {
		return false;
	}

	/**
	 * 重构界面
	 */
	private void refreshAddressView() {
		// 首先清除掉  addressinfoView的 所有 视图
		removeAllViews();
		//刷新地址上的字体 (所有地址上的图标) , 刷新距离
		updateAddressList();

		// Margins depend on both index and total: with 3 rows, index 0 gets the top margin, index
		// 2 the bottom margin and no divider.
		int size = mFreightAddressInfoItemViewList.size();
		for (int i = 0; i < size ; i++) {
			mFreightAddressInfoItemViewList.get(i).setBottomLineVisibility(i, size);
		}
		// Rows are re-added in list order after removeAllViews, so screen order follows the list.
		for (FreightAddressInfoItemView addressInfoItemView : mFreightAddressInfoItemViewList) {
			addView(addressInfoItemView);
		}
	}

	public static final int ADDRESS_SIZE = 6;

	@Override
	public void refresh() {
		// Starts a new list, dropping earlier rows: the from_where placeholder at 0 and to_where
		// at 1.
		mFreightAddressInfoItemViewList = new ArrayList<FreightAddressInfoItemView>();
		addAddressItem(0, getResources().getString(R.string.from_where));// 第一个
		addAddressItem(1, getResources().getString(R.string.to_where));// 第二个
		refreshAddressView();// 刷新界面
	}


	/**
	 * 添加到地址列表
	 * @param index 插入位置
	 * @param address 地址
	 */
	private void addAddressItem(int index, String address) {
		FreightAddressInfoItemView view = new FreightAddressInfoItemView(getContext(), onAddressItemClickListener);
		view.setAddressTextByColor(address);

		BRPoi brPoi = new BRPoi();
		// 先在本地获取一次
		if (index == 0) {
			// Only the first row tries the stored current location; unless the check below passes,
			// the placeholder stays and the contact button is hidden.
			StorageNowLocationInfo mStorageNowLocationInfo = new StorageNowLocationInfo();
			BRLocation mBRLocation = null;
			mBRLocation = mStorageNowLocationInfo.load();
			if (mBRLocation != null && brPoi.getDeliverAddress() != null && mBRLocation.getAddrStr() != null && !mBRLocation.getAddrStr().equals("") && compareBRpoi(new BRPoi(mBRLocation))) {
				brPoi = new BRPoi(mBRLocation);
				view.setAddressText(mBRLocation.getAddrStr());
				view.isShowContactLayout(true);
			}else{
				brPoi.setDeliverAddress(address);
				view.isShowContactLayout(false);
			}
		}else{
			brPoi.setDeliverAddress(address);
			view.isShowContactLayout(false);
		}
		view.setBrPoi(brPoi);  //设置 brPoi
		// Inserting by index shifts later rows down; their stored positions are fixed by the next
		// updateAddressList.
		mFreightAddressInfoItemViewList.add(index, view); //添加进地址列表
	}

	/**
	 * 删除位置并重新计算公里数
	 * @param index 删除位置
	 */
	private void removeAddressItem(int index) {
		mFreightAddressInfoItemViewList.remove(index);
		// Rows are not relabeled here; callers follow with refreshAddressView.
		requestDistance(false);//重新请求公里数  
	}

	/**
	 * 更新地址 列表,--> 并执行公里数 重算
	 */
	private void updateAddressList() {
		if (mFreightAddressInfoItemViewList.size() > 2) {
			for (int i = 0; i < mFreightAddressInfoItemViewList.size(); i++) {
				FreightAddressInfoItemView item = mFreightAddressInfoItemViewList.get(i);
				// With more than two rows delete_address_icon is hidden on each row; adding and
				// removing go through the left icon instead.
				item.isShowLeftIcon(false);
				if (i == 0) {
					item.showAddressLeftText("\u4ece");// 从
				} else if (i == ADDRESS_SIZE - 1){
					item.showAddressLeftText("\u5230");// 到
				} else if (i < ADDRESS_SIZE - 1 && i == mFreightAddressInfoItemViewList.size() - 1) {
					item.showAddressLeftbg(getResources().getDrawable(R.drawable.home_icon_add_place));//添加
				} else {
					item.showAddressLeftbg(getResources().getDrawable(R.drawable.home_icon_delete_place));//删除
				}
			}
		} else if (mFreightAddressInfoItemViewList.size() == 2) {
			// With two rows the first row's delete_address_icon is shown, and its click inserts a
			// waypoint.
			mFreightAddressInfoItemViewList.get(0).showAddressLeftText("\u4ece");// 从
			mFreightAddressInfoItemViewList.get(0).isShowLeftIcon(true);
			mFreightAddressInfoItemViewList.get(1).showAddressLeftText("\u5230");// 到
			mFreightAddressInfoItemViewList.get(1).isShowLeftIcon(false);
		}

		// Renumbering after every rebuild makes row clicks report the current index.
		for (int i = 0; i < mFreightAddressInfoItemViewList.size(); i++) {
			mFreightAddressInfoItemViewList.get(i).setPosition(i);
		}

		requestDistance(false);//对距离进行 重算
	}

	/**
	 * 如果 所有地址都有效,则满足计算 公里的条件 
	 */
	@Override
	public boolean checkNeedCalDistance() {
		ArrayList<BRPoi> brPoilist = getBRPoiList();
		if (brPoilist == null || brPoilist.size() < 2) {
			return false;
		} else {
			// Any row still showing its placeholder text, for start, destination or waypoint,
			// blocks the calculation.
			if (getResources().getString(R.string.from_where).equals(brPoilist.get(0).getDeliverAddress())
					|| getResources().getString(R.string.to_where).equals(brPoilist.get(brPoilist.size() - 1).getDeliverAddress())) {
				return false;
			} else {
				for (int i = 1; i < brPoilist.size() - 1; i++) {
					if (getResources().getString(R.string.ways_where).equals(brPoilist.get(i).getDeliverAddress())) {
						return false;
					}
				}

				for (int i = 0; i < brPoilist.size(); i++) {
					// && binds tighter than ||: a null city fails at once, while an empty city
					// fails only when compareBRpoi also rejects the point.
					if (brPoilist.get(i).getDeliverCity() == null
							|| ("").equals(brPoilist.get(i).getDeliverCity()) && !compareBRpoi(brPoilist.get(i))) {
						return false;
					}
				}
			}
		}
		return true;
	}


	/**
	 *  1. 将数据 封装为 JsonArray 格式的字段
	 *	2. brPoi 中创建 Json;数据保存在 JsonArray 中 
	 */
	@Override
	public String createRequestParams() {

		JSONArray jsonArray = new JSONArray();//创建 JsonArray
		int size = mFreightAddressInfoItemViewList.size();
		for (int i = 0; i < size; i++) {//封装各地址点
			//从任何一个地址点获取BRPoi 对象
			BRPoi brPoi = mFreightAddressInfoItemViewList.get(i).getBrPoi();
			//设置 BRPoi 中 类型,第一个地址为 1; 其他的为 2;
			if (i == 0) {
				// The type is written into the row's own BRPoi, so this changes the stored points:
				// 1 for the start, 2 for the rest.
				brPoi.setDeliverType(1);
			} else {
				brPoi.setDeliverType(2);
			}

			JSONObject jsonObject;
			try {
				// A point that fails to convert is logged and left out, so the array can be
				// shorter than the list.
				jsonObject = new JSONObject(new JsonHelp(
						BRPoi.class).item2Json(brPoi));
				jsonArray.put(jsonObject);//把构建通过后的 地点对象,放入 JsonArray 对象中
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		String requestParams = jsonArray.toString();//请求参数 构建
		return requestParams;
	}

	@Override
	public ArrayList<BRPoi> getBRPoiList() {
		ArrayList<BRPoi> brPoilist = new ArrayList<BRPoi>();
		for (int i = 0; i < mFreightAddressInfoItemViewList.size(); i++) { //获得地点
			brPoilist.add(mFreightAddressInfoItemViewList.get(i).getBrPoi());
		}
		return brPoilist;
	}

	@Override
	public void setCarType(int carType) {
	}

	@Override
	public int[] getFloor() {
		// Both floors are fixed at 0 and passed as the two floor arguments of the distance
		// request.
		return new int[] { 0, 0 };
	}

	/**
	 * 满足条件时请求重新计算距离
	 * @param needChooseCar
	 */
	@Override
	public void requestDistance(boolean needChooseCar) {
		// Every internal call passes false; the flag goes to the listener unchanged.
		if (checkNeedCalDistance()) {
			mIonRequestCalculateDistanceListener.onRequestCalculateDistance(
					getBRPoiList(), getFloor()[0], getFloor()[1],
					needChooseCar);
		}
	}

	/**
	 *  设置地址列表的数据  ( 地址列表: 发货,收货 ,途经 )
	 */
	@Override
	public void setAddress(ArrayList<BRPoi> poilist) {
		// Replaces all rows with one per given point, in order; needs refresh to have created the
		// list.
		mFreightAddressInfoItemViewList.clear();
		int size = poilist.size();
		for (int i = 0; i < size; i++) {
			BRPoi brPoi = poilist.get(i);
			FreightAddressInfoItemView view = new FreightAddressInfoItemView(getContext(), onAddressItemClickListener);
			// setBrPoi must come before setContactPhone, which writes the normalized phone back
			// into this BRPoi.
			view.setBrPoi(brPoi);
			view.setContactPhone(CommonUtils.normalizePhone(brPoi.getDeliverPhone()));
			view.setAddressText(brPoi.getDeliverAddress());
			mFreightAddressInfoItemViewList.add(i, view);
		}
		refreshAddressView();
	}

	@Override
	public void setDialogPhone(String contanctphone) {
		// Needs init first, since the dialog is created there.
		mDialogContactPerson.setPhone(contanctphone);
	}
}
