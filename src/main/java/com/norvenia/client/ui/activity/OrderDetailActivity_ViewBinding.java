/*
 * Binds the order detail screen's views into an OrderDetailActivity and routes eight clickable
 * views to its single onClick(View) method, which tells them apart by view id. The constructor
 * looks up each view under a source root by resource id, assigns it to the activity's field and,
 * for clickable ones, keeps a private reference and attaches a DebouncingOnClickListener. unbind()
 * reverses this: it clears every activity field, removes each stored listener and drops its own
 * references. The binding must be created after the activity's layout is inflated, and unbind()
 * may run only once.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.ForScrollViewList;

import swipe.SubSwipeRefreshLayout;

/**
 * Each private View field holds a clickable view only so unbind() can later detach its listener;
 * the activity itself may have no field for that view.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View rightButtonView;

  private View orderMoneyView;

  private View moveContentView;

  private View currentStatusView;

  private View receiptContentView;

  private View backButtonView;

  private View callView;

  private View costDetailView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the inflated layout is found;
    // called before setContentView, the required lookups have nothing to find.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // Kept so unbind() knows which activity's fields to clear and can detect a second call.
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted description names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvOrderStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_order_status_time, "field 'mTvOrderStatusTime'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvOrderCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvOrderCarType'", TextView.class);
    target.mTvOrderFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_move_house_from_address, "field 'mTvOrderFromAddress'", TextView.class);
    target.mTvOrderAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_move_house_address_phone, "field 'mTvOrderAddressPhone'", TextView.class);
    target.mTvOrderToAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_move_house_to_address, "field 'mTvOrderToAddress'", TextView.class);
    target.mLlMoveHousePois = Utils.findRequiredViewAsType(source, R.id.ll_move_house_poi, "field 'mLlMoveHousePois'", LinearLayout.class);
    // The freight stop list is bound as the app's ForScrollViewList type rather than a platform
    // list, so the layout must declare that exact class.
    target.mLvFreightPois = Utils.findRequiredViewAsType(source, R.id.lv_freight_poi, "field 'mLvFreightPois'", ForScrollViewList.class);
    target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", TextView.class);
    target.mCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNum'", TextView.class);
    target.mDriverPhoneLayout = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'mDriverPhoneLayout'", LinearLayout.class);
    target.mDriverPhoneNum = Utils.findRequiredViewAsType(source, R.id.driver_phone_num, "field 'mDriverPhoneNum'", TextView.class);
    target.mTvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'mTvOrderRemark'", TextView.class);
    target.mTvOrderCarryContentInfo = Utils.findRequiredViewAsType(source, R.id.tv_move_content_info, "field 'mTvOrderCarryContentInfo'", TextView.class);
    target.mLlNeedReceipt = Utils.findRequiredViewAsType(source, R.id.ll_need_receipt, "field 'mLlNeedReceipt'", LinearLayout.class);
    target.mLlReceiptMoney = Utils.findRequiredViewAsType(source, R.id.ll_receipt_money, "field 'mLlReceiptMoney'", LinearLayout.class);
    target.mLlNeedCarry = Utils.findRequiredViewAsType(source, R.id.ll_need_carry, "field 'mLlNeedCarry'", LinearLayout.class);
    // Views that are both a field and a click target are found once, then cast, so the field and
    // the listener refer to the same view; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_move_content, "field 'mIvCarryContent' and method 'onClick'");
    target.mIvCarryContent = Utils.castView(view, R.id.iv_move_content, "field 'mIvCarryContent'", ImageView.class);
    moveContentView = view;
    // The debouncing listener drops a click that arrives before the framework re-enables clicks
    // after the previous one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the activity, which is why unbind() must remove it.
        target.onClick(v);
      }
    });
    target.mTvOrderReceiptInfo = Utils.findRequiredViewAsType(source, R.id.tv_receipt_info, "field 'mTvOrderReceiptInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_receipt_content, "field 'mIvReceiptContent' and method 'onClick'");
    target.mIvReceiptContent = Utils.castView(view, R.id.iv_receipt_content, "field 'mIvReceiptContent'", ImageView.class);
    receiptContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvOrderReceiptMoney = Utils.findRequiredViewAsType(source, R.id.tv_receipt_money, "field 'mTvOrderReceiptMoney'", TextView.class);
    target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_money, "field 'mLlOrderMoney' and method 'onClick'");
    target.mLlOrderMoney = Utils.castView(view, R.id.ll_order_money, "field 'mLlOrderMoney'", LinearLayout.class);
    orderMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvOrderArrearageMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_arrearage_money, "field 'mTvOrderArrearageMoney'", TextView.class);
    target.mLlDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'mLlDriver'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.common_right_button, "field 'mBtnRightTitle' and method 'onClick'");
    target.mBtnRightTitle = Utils.castView(view, R.id.common_right_button, "field 'mBtnRightTitle'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SubSwipeRefreshLayout.class);
    target.mFlIvReceiptContent = Utils.findRequiredViewAsType(source, R.id.fl_iv_receipt_content, "field 'mFlIvReceiptContent'", FrameLayout.class);
    target.image_rota = Utils.findRequiredViewAsType(source, R.id.image_rota, "field 'image_rota'", ImageView.class);
    // Bound only for its click; the activity has no field for this row, so the view is kept solely
    // in currentStatusView.
    view = Utils.findRequiredView(source, R.id.ll_order_current_status, "method 'onClick'");
    currentStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cost_detail, "method 'onClick'");
    costDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Clearing target first makes any later unbind() call fail here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the window even if the activity object
    // lives on.
    target.mTvTitle = null;
    target.mTvOrderStatus = null;
    target.mTvOrderStatusTime = null;
    target.mTvOrderNumber = null;
    target.mTvOrderTime = null;
    target.mTvOrderCarType = null;
    target.mTvOrderFromAddress = null;
    target.mTvOrderAddressPhone = null;
    target.mTvOrderToAddress = null;
    target.mLlMoveHousePois = null;
    target.mLvFreightPois = null;
    target.mTvDriverName = null;
    target.mCarNum = null;
    target.mDriverPhoneLayout = null;
    target.mDriverPhoneNum = null;
    target.mTvOrderRemark = null;
    target.mTvOrderCarryContentInfo = null;
    target.mLlNeedReceipt = null;
    target.mLlReceiptMoney = null;
    target.mLlNeedCarry = null;
    target.mIvCarryContent = null;
    target.mTvOrderReceiptInfo = null;
    target.mIvReceiptContent = null;
    target.mTvOrderReceiptMoney = null;
    target.mTvOrderMoney = null;
    target.mLlOrderMoney = null;
    target.mTvOrderArrearageMoney = null;
    target.mLlDriver = null;
    target.mBtnRightTitle = null;
    target.mSwipeRefreshLayout = null;
    target.mFlIvReceiptContent = null;
    target.image_rota = null;

    // Removing each listener drops the reference from the view back to the activity; the order of
    // these pairs does not matter.
    moveContentView.setOnClickListener(null);
    moveContentView = null;
    receiptContentView.setOnClickListener(null);
    receiptContentView = null;
    orderMoneyView.setOnClickListener(null);
    orderMoneyView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    currentStatusView.setOnClickListener(null);
    currentStatusView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    callView.setOnClickListener(null);
    callView = null;
    costDetailView.setOnClickListener(null);
    costDetailView = null;
  }
}
