/*
 * Shows the details of one order. The order number comes from the launching intent, and a refresh
 * of the swipe layout sends a request to the server for that order. The "order" object in the
 * response is parsed into an OrderDetail, which then fills the status, driver, address, money,
 * carry and receipt views. Click handlers read the loaded model to open the complaint, cost,
 * status and image screens or to dial the driver. A shared helper in OrdersListAdapter parses the
 * order status, binds the action buttons and handles results from screens they start, which can
 * trigger a reload. The mIsRefreshed flag records such a reload and goes back to the caller as the
 * activity result when the user leaves.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import client.bluerhino.cn.lib_image.imageutil.ImageLoad;
import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.OrderDetail;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.ui.adapter.CommonAdapter;
import com.norvenia.client.ui.adapter.CommonViewHolder;
import com.norvenia.client.ui.adapter.OrdersListAdapter;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.view.ForScrollViewList;
import com.norvenia.client.utils.Clock;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import swipe.SubSwipeRefreshLayout;

import zrc.widget.BrListView;

public class OrderDetailActivity extends FastActivity {
    private static final String TAG = "OrderDetailActivity";
    ////////////////////////////////静态变量//////////////////////////////////////////////
    private final static String ORDER_NUM_KEY = "orderNum";
    /**
     * 跳转和返回的请求码
     */
    public final static int REQUEST_CODE3 = 3;
    /**
     * Extra key in the result Intent built in onBackPressed, holding mIsRefreshed so the screen
     * opened through openDetail can tell whether the order was reloaded after an action.
     */
    public final static String REFRESHED_TAG_KEY = "isRefreshedTAG";

    /////////////////////////////成员变量/////////////////////////////////////////////
    private OrderDetail mOrderDetail;
    /**
     * Taken from the launching intent, where 0 means no number was given. It is reused for each
     * reload and passed on to the complaint, cost and status screens.
     */
    private int          mOrderNum;
    /**
     * Set to true only by the onActivityResult callback. A pull-down reload or a reload after a
     * bound button action leaves it unchanged.
     */
    private boolean mIsRefreshed;

    /////////////////////////////////view ////////////////////////////////////////
    @BindView(R.id.swipeLayout)
    SubSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.common_title)
    TextView              mTvTitle;
    @BindView(R.id.common_right_button)
    Button                mBtnRightTitle;
    //订单号
    @BindView(R.id.tv_order_number)
    TextView              mTvOrderNumber;
    //时间
    @BindView(R.id.tv_order_time)
    TextView              mTvOrderTime;
    @BindView(R.id.tv_car_type)
    TextView              mTvOrderCarType;
    //地址
    @BindView(R.id.lv_freight_poi)
    ForScrollViewList mLvFreightPois;

    //司机信息
    @BindView(R.id.driver_phone)
    LinearLayout mDriverPhoneLayout;
    @BindView(R.id.ll_driver)
    LinearLayout mLlDriver;

    //搬家订单 开始地址
    @BindView(R.id.tv_order_move_house_address_phone)
    TextView              mTvOrderAddressPhone;
    @BindView(R.id.tv_order_move_house_from_address)
    TextView              mTvOrderFromAddress;
    //搬家订单 结束地址
    @BindView(R.id.tv_order_move_house_to_address)
    TextView              mTvOrderToAddress;
    //搬家订单地址父布局
    @BindView(R.id.ll_move_house_poi)
    LinearLayout          mLlMoveHousePois;

    //搬家回单 是否要回单
    @BindView(R.id.ll_need_receipt)
    LinearLayout mLlNeedReceipt;
    //回单 类型
    @BindView(R.id.tv_receipt_info)
    TextView     mTvOrderReceiptInfo;

    //是否要收取货款
    @BindView(R.id.ll_receipt_money)
    LinearLayout mLlReceiptMoney;

    //是否要搬运
    @BindView(R.id.ll_need_carry)
    LinearLayout mLlNeedCarry;
    //搬运文字描述
    @BindView(R.id.tv_move_content_info)
    TextView     mTvOrderCarryContentInfo;

    //是否收取货款
    @BindView(R.id.tv_receipt_money)
    TextView mTvOrderReceiptMoney;


    //备注
    @BindView(R.id.tv_order_remark)
    TextView  mTvOrderRemark;

    //费用 ll View
    @BindView(R.id.ll_order_money)
    LinearLayout mLlOrderMoney;
    //费用 应该支付
    @BindView(R.id.tv_order_money)
    TextView     mTvOrderMoney;
    //费用 还需支付
    @BindView(R.id.tv_order_arrearage_money)
    TextView     mTvOrderArrearageMoney;

    //司机信息
    @BindView(R.id.tv_driver_name)
    TextView mTvDriverName;
    @BindView(R.id.driver_phone_num)
    TextView mDriverPhoneNum;
    @BindView(R.id.car_num)
    TextView mCarNum;

    //回执单
    @BindView(R.id.iv_receipt_content)
    ImageView      mIvReceiptContent;
    @BindView(R.id.fl_iv_receipt_content)
    FrameLayout    mFlIvReceiptContent;
    @BindView(R.id.iv_move_content)
    ImageView      mIvCarryContent;
    @BindView(R.id.tv_order_status)
    TextView      mTvOrderStatus;
    @BindView(R.id.image_rota)
    ImageView image_rota;
    @BindView(R.id.tv_order_status_time)
    TextView      mTvOrderStatusTime;


    ///////////////////////////////////方法//////////////////////////////////////

    private void initViews() {

        // The complaint button starts hidden. Only a parsed response with canComplaint equal to 1
        // makes it visible.
        mBtnRightTitle.setText("投诉");
        mBtnRightTitle.setVisibility(View.GONE);
        mTvTitle.setText("订单详情");
        // Only pull-down refresh is used here, since one order has nothing more to page in.
        mSwipeRefreshLayout.setNeedLoadMore(false);

        mSwipeRefreshLayout.setRefreshHeadListener(new BrListView.OnStartListener() {
            @Override
            public void onStart() {
                // Each pull reloads the same order number stored in onCreate.
                loadOrderDetail(mOrderNum);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes and result handling are delegated to the shared helper. When it reports
        // that a reload is needed, the screen refreshes and marks itself refreshed for its own
        // caller.
        OrdersListAdapter.OrderDetailClickHelp.onActivityResult(this, requestCode, resultCode, data,
                new OrdersListAdapter.OrderDetailClickHelp.OnFinishNeedToRefreshListener() {
                    @Override
                    public void onFinish() {
                        mSwipeRefreshLayout.startRefresh();
                        mIsRefreshed = true;
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK, so the caller must read the boolean extra to know
        // whether anything changed. setResult has to run before finish for the result to be
        // delivered.
        Intent intent = new Intent();
        intent.putExtra(REFRESHED_TAG_KEY, mIsRefreshed);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * ButterKnife routes clicks on all eight listed view ids to this method, and the switch below
     * handles every one of them.
     */
    @OnClick({
            R.id.common_right_button, R.id.ll_order_money,
            R.id.cost_detail, R.id.back_barbutton, R.id.iv_move_content, R.id.iv_receipt_content,
            R.id.iv_call, R.id.ll_order_current_status
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_barbutton:
                onBackPressed();
                break;
            //投诉
            case R.id.common_right_button:
                ComplaintActivity.start(this, mOrderNum);
                break;
            //费用
            case R.id.ll_order_money:
            // The order-money row and the cost-detail view open the same cost screen. Both do
            // nothing until an order has been loaded.
            case R.id.cost_detail:
                if (mOrderDetail != null) {
                    OrderCoastDetailActivity.start(this, mOrderNum);
                }
                break;

            //打电话
            case R.id.iv_call:
                // The dialer opens only when a driver phone has arrived. Otherwise a toast tells
                // the user that driver information is still loading.
                if (mOrderDetail != null && mOrderDetail.driverInfo != null &&
                        mOrderDetail.driverInfo.phone != null) {
                    AndroidUtils.dialPhone(this, mOrderDetail.driverInfo.phone);
                } else {
                    CommonUtils.showToast("正在读取司机师傅信息");
                }
                break;

            //查看图片
            case R.id.iv_move_content:
                ArrayList<String> uris = new ArrayList<>();
                Intent intent = new Intent(this, ScannerImageActivity.class);
                // The image viewer takes a list under "picturePaths", so the single carry photo
                // URL is wrapped in a one-item list.
                uris.add(mOrderDetail.carringImg);
                intent.putStringArrayListExtra("picturePaths", uris);
                startActivity(intent);
                break;
            case R.id.iv_receipt_content:
                ArrayList<String> urisReceipt = new ArrayList<>();
                Intent intenReceipt = new Intent(this, ScannerImageActivity.class);
                // Same as the carry image: the receipt photo URL is sent as a one-element list.
                urisReceipt.add(mOrderDetail.receiptImg);
                intenReceipt.putStringArrayListExtra("picturePaths", urisReceipt);
                startActivity(intenReceipt);
                break;
            case R.id.ll_order_current_status:
                Intent intent1=new Intent(this, OrderStatusActivity.class);
                // The literal "orderNum" is the same text as ORDER_NUM_KEY.
                intent1.putExtra("orderNum",mOrderNum);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields the default 0, which is treated as invalid.
        mOrderNum = getIntent().getIntExtra(ORDER_NUM_KEY, 0);
        if (mOrderNum == 0) {
            LogUtils.log(TAG, "订单号为空");
            // Finishing here skips setContentView and initViews, so no views are bound and no
            // request is made.
            finish();
        } else {
            setContentView(R.layout.activity_order_detail);
            initViews();
            // The first load goes through the swipe layout's refresh instead of a direct call to
            // loadOrderDetail.
            mSwipeRefreshLayout.startRefresh();
        }
    }

    private void loadOrderDetail(int orderNum) {

        // Requests are tagged with TAG (see the last argument below), so cancelling by tag drops
        // an earlier pending load before a new one starts.
        RequestController.getInstance().cancelAllRequests(TAG);
        RequestParams requestParams = new RequestParams();
        requestParams.putInt(ORDER_NUM_KEY, orderNum);
        RequestController.getInstance().requestOrderDetail(this, new RequestController.OnResponse() {
            @Override
            public void onErrorResponse(int state, String error) {
                // The refresh spinner is stopped on the error path and on the success path alike.
                mSwipeRefreshLayout.finishRefresh();
                CommonUtils.showToast(error);
            }

            @Override
            public void onSuccessRespose(String response) {
                mSwipeRefreshLayout.finishRefresh();
                try {
                    // org.json throws JSONException for a malformed body or a missing "order" key.
                    // The catch at the bottom then leaves every view as it was.
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("order");

                    JsonHelp<OrderDetail> jsonHelp = new JsonHelp<>(OrderDetail.class);
                    // JsonHelp maps the "order" object onto OrderDetail. A null result hides the
                    // complaint button and stops further binding.
                    mOrderDetail = jsonHelp.getItem(jsonObject.toString());
                    if (mOrderDetail != null && mOrderDetail.canComplaint == 1) {
                        mBtnRightTitle.setVisibility(View.VISIBLE);
                    } else {
                        mBtnRightTitle.setVisibility(View.GONE);
                    }


                    if (mOrderDetail == null) {
                        return;
                    }
                    // With no newProgress, both status views keep their layout state. An empty
                    // operation or time hides its own view.
                    if (mOrderDetail.newProgress != null) {
                        if (TextUtils.isEmpty(mOrderDetail.newProgress.operation)) {
                            mTvOrderStatus.setVisibility(View.GONE);
                        } else {
                            mTvOrderStatus.setVisibility(View.VISIBLE);
                            if(mOrderDetail.OrderStatus!=null){
                                if("待服务".equals(mOrderDetail.OrderStatus.Desc)){
                                    // Pivot type 1 is Animation.RELATIVE_TO_SELF, so with 0.5f the
                                    // image spins about its centre, one full turn every 400 ms,
                                    // repeating forever.
                                    RotateAnimation animation1 = new RotateAnimation(0F, 360F, 1,0.5f, 1,0.5f);
                                    animation1.setInterpolator(new LinearInterpolator());
                                    animation1.setDuration(400);
                                    animation1.setRepeatCount(Animation.INFINITE);
                                    image_rota.startAnimation(animation1);
                                    image_rota.setVisibility(View.VISIBLE);
                                } else {
                                    // For any other status description the spinner is stopped and
                                    // hidden. If OrderStatus is null, the image keeps whatever
                                    // state it had before.
                                    image_rota.clearAnimation();
                                    image_rota.setVisibility(View.GONE);
                                }
                            }
                            mTvOrderStatus.setText(mOrderDetail.newProgress.operation);
                        }
                        if (TextUtils.isEmpty(mOrderDetail.newProgress.time)) {
                            mTvOrderStatusTime.setVisibility(View.GONE);
                        } else {
                            mTvOrderStatusTime.setVisibility(View.VISIBLE);
                            mTvOrderStatusTime.setText(mOrderDetail.newProgress.time);
                        }
                    }

                    mTvOrderNumber.setText(mOrderDetail.OrderNum + "");
                    mTvOrderTime.setText(Clock.formatTime(mOrderDetail.movehouseTime));

                    mTvOrderCarType.setText(mOrderDetail.CarName);
                    // This line sets the label shown for the car type, for example CarName "Van"
                    // and KilometerDesc "12km" give "Van(12km)".
                    mTvOrderCarType.setText(mOrderDetail.CarName + "(" + mOrderDetail.KilometerDesc + ")");

                    //show driver info
                    if (mOrderDetail.driverDesc != null && mOrderDetail.driverInfo != null &&
                            !TextUtils.isEmpty(mOrderDetail.driverDesc.trim())) {
                        // The driver block needs both a non-blank driverDesc and a driverInfo. The
                        // phone row below checks only for a non-blank phone, so the phone can
                        // appear without the name block.
                        mLlDriver.setVisibility(View.VISIBLE);
                        mTvDriverName.setText(mOrderDetail.driverInfo.name);
                        mCarNum.setText(mOrderDetail.driverInfo.carNum);
                    } else {
                        mLlDriver.setVisibility(View.GONE);
                    }
                    //call driver
                    if (mOrderDetail.driverInfo != null &&
                            mOrderDetail.driverInfo.phone != null &&
                            !TextUtils.isEmpty(mOrderDetail.driverInfo.phone.trim())) {
                        mDriverPhoneLayout.setVisibility(View.VISIBLE);
                        mDriverPhoneNum.setText(mOrderDetail.driverInfo.phone);
                    } else {
                        mDriverPhoneLayout.setVisibility(View.GONE);
                    }

                    if (TextUtils.isEmpty(mOrderDetail.Remark)) {
                        // The placeholder is written into the model itself, so the field stays
                        // non-empty after this step.
                        mOrderDetail.Remark = "无";
                    }
                    mTvOrderRemark.setText(mOrderDetail.Remark);

                    //设置费用
                    mTvOrderMoney.setText(mOrderDetail.needPay + "元");
                    /*
                    * 对5（搬家单）单子在状态5时设置取消费用
                    * */
                    if("5".equals(mOrderDetail.orderType)){
                        if(mOrderDetail.OrderStatus != null && mOrderDetail.OrderStatus.Flag == 5){
                            mTvOrderMoney.setText(mOrderDetail.cancelMoney+"元");
                        }
                    }

                    // Whether the whole money row shows depends only on isNeedBillInfo being "1",
                    // whatever amount was chosen above.
                    if ("1".equals(mOrderDetail.isNeedBillInfo)) {
                        mLlOrderMoney.setVisibility(View.VISIBLE);
                    } else {
                        mLlOrderMoney.setVisibility(View.GONE);
                    }
                    // A noPay of 0 hides the "still to pay" label and keeps the amount chosen
                    // above.
                    if (mOrderDetail.noPay == 0) {
                        mTvOrderArrearageMoney.setVisibility(View.GONE);
                    } else {
                        mTvOrderArrearageMoney.setVisibility(View.VISIBLE);
                        mTvOrderArrearageMoney.setText("还需支付");
                        mTvOrderMoney.setText(mOrderDetail.noPay + "元");
                    }
                    // setup pois
                    List<BRPoi> pois = mOrderDetail.poiList;
                    // A null poi list leaves both address views in their layout state.
                    if (pois != null) {
                        setupPois(mOrderDetail, pois);
                    }
                    //setup carry
                    if (1 == mOrderDetail.carringType) {
                        mLlNeedCarry.setVisibility(View.VISIBLE);
                        mTvOrderCarryContentInfo.setText("是");

                        if (!TextUtils.isEmpty(mOrderDetail.carringImg)) {
                            mIvCarryContent.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams layoutParams = mIvCarryContent.getLayoutParams();
                            // The width is the first entry of getScreenSize minus 192 px, and the
                            // height is 70% of the width. For example, 1080 gives 888 wide and
                            // (int) 621.6 = 621 tall.
                            layoutParams.width = (CommonUtils.getScreenSize(OrderDetailActivity.this)[0] - (24 * 8));
                            layoutParams.height = (int)(layoutParams.width * 0.7);
                            ImageLoad.load(OrderDetailActivity.this, mIvCarryContent,
                                    mOrderDetail.carringImg);
                        }


                    }
                    // Receipt codes: "1" paper, "2" electronic, and "0" or empty meaning none. Any
                    // other value shows the row but leaves the label text from the layout.
                    if (!TextUtils.isEmpty(mOrderDetail.receiptType) && !"0".equals(mOrderDetail.receiptType)) {
                        mLlNeedReceipt.setVisibility(View.VISIBLE);

                        //1:纸质回单 2:电子回单 0:不需要
                        if ("1".equals(mOrderDetail.receiptType)) {
                            mTvOrderReceiptInfo.setText("纸质回单");
                        } else if ("2".equals(mOrderDetail.receiptType)) {
                            mTvOrderReceiptInfo.setText("电子回单");
                        }
                        if (!TextUtils.isEmpty(mOrderDetail.receiptImg)) {
                            mIvReceiptContent.setVisibility(View.VISIBLE);
                            mFlIvReceiptContent.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams layoutParams = mIvReceiptContent
                                    .getLayoutParams();
                            // Same sizing as the carry image: the first getScreenSize entry minus
                            // 192 px, with the height at 70% of the width.
                            layoutParams.width = (CommonUtils.getScreenSize(OrderDetailActivity.this)[0] - (24 * 8));
                            layoutParams.height = (int)(layoutParams.width  * 0.7);

                            ImageLoad.load(OrderDetailActivity.this, mIvReceiptContent,
                                    mOrderDetail.receiptImg);

                        }

                    }
                    // Any non-empty value other than "0" shows the collect-charges row with "是".
                    // Nothing here hides it again.
                    if (!TextUtils.isEmpty(mOrderDetail.collectCharges) && !"0".equals(mOrderDetail.collectCharges)) {
                        mLlReceiptMoney.setVisibility(View.VISIBLE);
                        mTvOrderReceiptMoney.setText("是");
                    }
                    // Only when the response has an OrderStatus key does the helper parse it into
                    // the model and bind action buttons anywhere in the decor view. Once an action
                    // finishes, the order is reloaded.
                    if (jsonObject.has("OrderStatus")) {
                        OrdersListAdapter.OrderDetailClickHelp.parseOrderStatus(mOrderDetail, jsonObject);
                        OrdersListAdapter.OrderDetailClickHelp.bindButtons(0, getWindow().getDecorView(), mOrderDetail,
                                OrderDetailActivity.this,
                                new OrdersListAdapter.OrderDetailClickHelp.OnFinishNeedToRefreshListener() {
                                    @Override
                                    public void onFinish() {
                                        mSwipeRefreshLayout.startRefresh();
                                    }
                                });
                    }

                } catch (JSONException e) {
                    // A parse failure is only printed, and the views keep what was bound before
                    // the exception.
                    e.printStackTrace();
                }
            }
        }, requestParams, TAG);

    }

    /**
     * Starts this screen for a result with REQUEST_CODE3. The caller's onActivityResult then
     * receives the REFRESHED_TAG_KEY boolean.
     */
    public static void openDetail(Activity activity, int orderNum) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra(ORDER_NUM_KEY, orderNum);
        activity.startActivityForResult(intent, REQUEST_CODE3);
    }

    /**
     * orderType "1" lists every poi through an adapter. orderType "5" fills the fixed from/to
     * fields. Any other type leaves both address views unchanged.
     */
    private void setupPois(OrderDetail orderDetail, List<BRPoi> pois) {
        if ("1".equals(orderDetail.orderType)) {
            mLlMoveHousePois.setVisibility(View.GONE);
            mLvFreightPois.setVisibility(View.VISIBLE);
            mLvFreightPois.setAdapter(new CommonAdapter<BRPoi>(this, pois) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    CommonViewHolder commonViewHolder = CommonViewHolder.obtain(context,
                            convertView, parent,
                            R.layout.item_order_detail_freight_poi, position);
                    BRPoi poi = items.get(position);
                    // deliverType 1 is labelled as the pickup address and 2 as the delivery
                    // address. Other values set no label text on this row.
                    if (poi.getDeliverType() == 1) {
                        commonViewHolder.setText(R.id.tv_from_or_to_address, "发货地址");
                    } else if (poi.getDeliverType() == 2) {
                        commonViewHolder.setText(R.id.tv_from_or_to_address, "收货地址");
                    }
                    // Address, remark and stairs description are joined with single spaces into
                    // one line.
                    commonViewHolder.setText(R.id.tv_address, poi.getDeliverAddress() + " " + poi
                            .getDeliverRemark()+" "+poi.getStairs_num_desc());
                    commonViewHolder.setText(R.id.tv_phone, poi.getDeliverPhone());

                    return commonViewHolder.getRoot();
                }
            });
        } else if ("5".equals(orderDetail.orderType)) {
            mLvFreightPois.setVisibility(View.GONE);
            mLlMoveHousePois.setVisibility(View.VISIBLE);
            // If several pois share a deliver type, the last one wins. Only the type-1 poi
            // supplies the phone number shown.
            for (BRPoi brPoi : pois) {
                if (brPoi.getDeliverType() == 1) {
                    // Unlike the list rows, address and remark are joined with no space between
                    // them. Only the stairs description is separated.
                    mTvOrderFromAddress.setText(brPoi.getDeliverAddress() + brPoi.getDeliverRemark()+" "+brPoi.getStairs_num_desc());
                    mTvOrderAddressPhone.setText(brPoi.getDeliverPhone());

                } else if (brPoi.getDeliverType() == 2) {
                    mTvOrderToAddress.setText(brPoi.getDeliverAddress() + brPoi.getDeliverRemark()+" "+brPoi.getStairs_num_desc());
                }

            }
        }
    }

}
