/*
 * Binds each OrderInfoBean to a row showing a type label, a status text coloured by its flag, the
 * transport time, the stop addresses, an extra-cost banner and up to three action buttons chosen
 * from the status flags. Buttons start network requests, dialogs or activities. Results reach the
 * list only through EventBus posts (ClearOrderInfo, ReloadOrderListEventBean); the adapter never
 * edits its own data. Several handlers cast the context to Activity, so the adapter must be built
 * with an Activity. setOrders swaps the list without notifying RecyclerView, so the caller must
 * trigger the refresh.
 */
package com.norvenia.client.newlevel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import client.bluerhino.cn.lib_pay.IPayMethodCallBack;

import com.norvenia.client.R;
import com.norvenia.client.eventbusmode.ClearOrderInfo;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.activity.MainActivity;
import com.norvenia.client.newlevel.activity.NewCancelOrderActivity;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.beans.event.ReloadOrderListEventBean;
import com.norvenia.client.newlevel.dialog.CancelOrderDialog;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.ui.activity.EvaluateOrderActivity;
import com.norvenia.client.ui.activity.InRealTimeFollowActivity;
import com.norvenia.client.ui.activity.OrderCoastDetailActivity;
import com.norvenia.client.ui.dialog.SelectPayWayPayDialog;
import com.norvenia.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新版订单列表适配器
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderItemViewHolder> {

    /**
     * May be null, in which case row taps are ignored. Only onItemClick is ever called; this
     * adapter sets no long-click listener, so onItemLongClick is never invoked from here.
     */
    private OnItemClickListener itemClickListener;
    /**
     * The constructor replaces this empty list with the caller's list, stored by reference, so
     * later changes to that list appear on the next bind.
     */
    private List<OrderInfoBean> orders = new ArrayList<>();
    private Context context;
    /**
     * Passed unchanged into ReloadOrderListEventBean after a successful payment; a successful
     * cancellation posts 0 instead.
     */
    private int orderListType;
    /**
     * One dialog instance is shared by every row; each cancel tap sets its message and action
     * again for the tapped order before showing it, unless it is already showing.
     */
    private CancelOrderDialog cancelOrderDialog = new CancelOrderDialog();

    /**
     * The inflater is created once here and reused for every row and every address sub-row.
     */
    public OrderListAdapter(Context context,List<OrderInfoBean> orders,int orderListType){
        this.context = context;
        this.orders = orders;
        this.inflater = LayoutInflater.from(context);
        this.orderListType = orderListType;
    }

    private LayoutInflater inflater;
    private static final int ITEM_TYPE_NORMAL = 1;
    private static final int ITEM_TYPE_OTHER = 2;

    /**
     * Looks up each fixed row widget once per inflated row. RecyclerView reuses holders across
     * orders, so onBindViewHolder must set visibility and listeners again on every bind.
     */
    public class OrderItemViewHolder extends RecyclerView.ViewHolder{
        TextView tvOrderType,tvLongMoveType,tvOrderStatus,tvOrderTime,tvAddress2;
        LinearLayout llButtonBar,llOrderAddresses,llAdditionalCosts;
        Button btnAction1,btnAction2,btnAction3;
        TextView tvAdditionalCosts;
        public OrderItemViewHolder(View itemView) {
            super(itemView);
            tvOrderType = (TextView) itemView.findViewById(R.id.tv_order_type);
            tvLongMoveType = (TextView) itemView.findViewById(R.id.tv_long_move_type);
            tvOrderStatus = (TextView) itemView.findViewById(R.id.tv_order_status);
            tvOrderTime = (TextView) itemView.findViewById(R.id.tv_order_time);
            tvAddress2 = (TextView) itemView.findViewById(R.id.tv_address2);
            llButtonBar = (LinearLayout) itemView.findViewById(R.id.ll_button_bar);
            btnAction1 = (Button) itemView.findViewById(R.id.btn_action1);
            btnAction2 = (Button) itemView.findViewById(R.id.btn_action2);
            btnAction3 = (Button) itemView.findViewById(R.id.btn_action3);
            llOrderAddresses = (LinearLayout) itemView.findViewById(R.id.ll_order_addresses);
            llAdditionalCosts = (LinearLayout) itemView.findViewById(R.id.ll_additional_costs);
            tvAdditionalCosts = (TextView) itemView.findViewById(R.id.tv_additional_costs);
        }
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Every row uses the same layout; viewType is not consulted.
        view = inflater.inflate(R.layout.order_list_item, parent, false);
        return new OrderItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final OrderItemViewHolder holder, final int position) {
        final OrderInfoBean orderInfo = orders.get(position);
        // Types 8 and 9 share the label "长途搬家" and show the second tag with 国内 or 国际. Types 1, 5,
        // 6 and 7 hide that tag.
        switch (orderInfo.getOrderType()){
            case 5:{
                // 普通搬家
                holder.tvOrderType.setText("普通搬家");
                holder.tvLongMoveType.setVisibility(View.GONE);
                break;
            }
            case 6:{
                // 日式搬家
                holder.tvOrderType.setText("日式搬家");
                holder.tvLongMoveType.setVisibility(View.GONE);
                break;
            }
            case 7:{
                // 办公室搬迁
                holder.tvOrderType.setText("办公室搬迁");
                holder.tvLongMoveType.setVisibility(View.GONE);
                break;
            }
            case 8:{
                // 国内长途搬家
                holder.tvOrderType.setText("长途搬家");
                holder.tvLongMoveType.setText("国内");
                holder.tvLongMoveType.setVisibility(View.VISIBLE);
                break;
            }
            case 9:{
                // 跨国搬家
                holder.tvOrderType.setText("长途搬家");
                holder.tvLongMoveType.setText("国际");
                holder.tvLongMoveType.setVisibility(View.VISIBLE);
                break;
            }
            case 1:{
                // 货运
                holder.tvOrderType.setText("货运");
                holder.tvLongMoveType.setVisibility(View.GONE);
                break;
            }
        }

        // 订单状态
        if (orderInfo.getOrderStatus() != null) {
        // The description text comes from the server as is; only the colour is chosen locally.
        holder.tvOrderStatus.setText(orderInfo.getOrderStatus().getDesc());
        // Flags 5 and 6 share one colour, flag 0 gets a second colour, and every other flag falls
        // to the default colour.
        switch (orderInfo.getOrderStatus().getFlag()){
            case 5:{
                holder.tvOrderStatus.setTextColor(Color.parseColor("#999999"));
                break;
            }
            case 6:{
                holder.tvOrderStatus.setTextColor(Color.parseColor("#999999"));
                break;
            }
            case 0:{
                holder.tvOrderStatus.setTextColor(Color.parseColor("#F66060"));
                break;
            }
            default:{
                holder.tvOrderStatus.setTextColor(Color.parseColor("#36A0E9"));
            }
        }
        } else {
            holder.tvOrderStatus.setText("");
        }

        holder.tvOrderTime.setText(orderInfo.getTransTime());


        // The holder may have shown another order's stops, so the old rows are removed first.
        // Without this, address rows would pile up on each rebind.
        holder.llOrderAddresses.removeAllViews();
        // Every stop except the last becomes an inflated sub-row; the last stop goes into the
        // fixed tvAddress2. With 3 stops, indices 0 and 1 are inflated and index 2 fills
        // tvAddress2. With 0 or 1 stop the bound is at most 0, so the loop does not run.
        // getPoiList() must not be null.
        for (int i = 0;i < orderInfo.getPoiList().size() - 1;i++){
            // Inflating with a null parent drops the XML root layout params, so explicit params
            // are built below.
            View view = inflater.inflate(R.layout.order_list_item_address,null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Converts 30dp side margins and a 6dp top margin to pixels for the current screen
            // density.
            params.setMargins(AndroidUtils.dpToPx(context,30.0F),AndroidUtils.dpToPx(context,6.0F),AndroidUtils.dpToPx(context,30.0F),0);
            view.setLayoutParams(params);
            TextView tvAddress1 = (TextView) view.findViewById(R.id.tv_address1);
            tvAddress1.setText(orderInfo.getPoiList().get(i).getDeliverAddress());
            holder.llOrderAddresses.addView(view);
        }
        // Guards the last-index lookup, which would be get(-1) on an empty list.
        if (orderInfo.getPoiList().size()>0){
            holder.tvAddress2.setText(orderInfo.getPoiList().get(orderInfo.getPoiList().size() - 1).getDeliverAddress());
        }



        // 额外费用标识
        if (orderInfo.getExtraPay() > 0){
            // Shown only for a positive amount; an extra charge of 20 reads "产生额外费用20元".
            holder.llAdditionalCosts.setVisibility(View.VISIBLE);
            holder.tvAdditionalCosts.setText("产生额外费用"+orderInfo.getExtraPay()+"元");
        }else {
            holder.llAdditionalCosts.setVisibility(View.GONE);
        }
        // The listener is attached even while the banner is hidden. Integer.parseInt requires the
        // order number to be numeric text, or it throws NumberFormatException.
        holder.llAdditionalCosts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderCoastDetailActivity.start(context,Integer.parseInt(orderInfo.getOrderNum()));
            }
        });

        // Reports the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });

        // A null status is handled by the first branch of the next condition, so the later flag
        // reads cannot see null.
        final OrderInfoBean.OrderStatusBean orderStatus = orderInfo.getOrderStatus();

        // 操作按钮区域
        if (orderStatus == null || (
                orderStatus.getIsCancelable() == 0 &&
                orderStatus.getIsNeedComment() == 0 &&
                orderStatus.getIsNeedPay() == 0 &&
                orderStatus.getIsConnectDriver() == 0 &&
                orderStatus.getIsTraceDriver() == 0&& orderStatus.getIsAgainOrder() == 0)){
            // The bar is hidden when there is no status or when all six action flags are 0.
            holder.llButtonBar.setVisibility(View.GONE);
        }else {
            holder.llButtonBar.setVisibility(View.VISIBLE);

            // 1. 是否可取消订单
            if (orderStatus.getIsCancelable() == 1){
                // Each button is set visible or GONE on every bind, because a recycled holder may
                // still show a button from another order.
                holder.btnAction1.setVisibility(View.VISIBLE);
                holder.btnAction1.setText("取消订单");
                holder.btnAction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fetches the cancel tips for this order first. The dialog appears only
                        // when the response has a non-empty "tips" and the shared dialog is not
                        // already added, which ignores a second tap while it is open. A failed
                        // request does nothing.
                        DataRequester.getInstance(context).requestOrderCancelWords(new HttpCallbackListener<JsonResultDataBaseBean<HashMap<String, String>>>() {
                            @Override
                            public void onSuccess(Bundle params, String tag, JsonResultDataBaseBean<HashMap<String, String>> data) {
                                // data.getData() must return a non-null map, or the next line
                                // throws.
                                HashMap<String, String> dataMap = data.getData();
                                if (!TextUtils.isEmpty(dataMap.get("tips")) && !cancelOrderDialog.isAdded()) {
                                    cancelOrderDialog.setMessage(dataMap.get("tips"));
                                    cancelOrderDialog.setOnAction(new CancelOrderDialog.OnAction() {
                                        @Override
                                        public void onAction(int action) {
                                            // Only the confirm action does anything; any other
                                            // action value is ignored here.
                                            if (action == CancelOrderDialog.ACTION_CONFIRM_CANCEL) {
                                                // The six listed order flags cancel straight through
                                                // RequestController. Every other flag opens
                                                // NewCancelOrderActivity with this order and the
                                                // argument 1.
                                                switch (orderInfo.getOrderFlag()) {

                                                    case 2100:
                                                    case 2000:
                                                    case 2200:
                                                    case 2300:
                                                    case 2600:
                                                    case 1500:
                                                    {
                                                        // 这些状态直接请求取消订单
                                                        RequestParams requestParams = new RequestParams();
                                                        requestParams.put("orderNum", orderInfo.getOrderNum() + "");
                                                        // On failure only a toast is shown. On success two
                                                        // events are posted: cached order info is cleared,
                                                        // then list type 0 is reloaded.
                                                        RequestController.getInstance().requestCancelOrder((Activity) context, new RequestController.OnResponse() {
                                                            @Override
                                                            public void onErrorResponse(int status, final String msg) {
                                                                Toast.makeText(context, "取消失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                                                            }

                                                            @Override
                                                            public void onSuccessRespose(String result) {
                                                                EventBus.getDefault().post(new ClearOrderInfo());
                                                                EventBus.getDefault().post(new ReloadOrderListEventBean(0));
                                                            }
                                                        }, requestParams, "OrderListAdapter");
                                                        break;
                                                    }
                                                    default:{
                                                        NewCancelOrderActivity.start((Activity) context,orderInfo,1);
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    // Shown through the Activity's framework FragmentManager,
                                    // which needs the context cast to Activity.
                                    cancelOrderDialog.show(((Activity) context).getFragmentManager(),"CancelOrderDialog");
                                }
                            }

                            @Override
                            public void onError(Bundle params, String tag, int errorCode, String rep_msg, String url, Exception e) {

                            }

                            @Override
                            public void onFinished(Bundle params, String tag, boolean isSuccess) {

                            }
                        }, orderInfo.getOrderNum());

                    }
                });
            }else {
                holder.btnAction1.setVisibility(View.GONE);
            }

            // 2. 是否需要联系司机
            if (orderStatus.getIsConnectDriver() == 1){
                holder.btnAction2.setVisibility(View.VISIBLE);
                holder.btnAction2.setText("联系司机");
                // Dials the phone number from getDriverInfo(), which must be non-null whenever
                // isConnectDriver is 1.
                holder.btnAction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 联系司机
                        AndroidUtils.dialPhone(context,orderInfo.getDriverInfo().getPhone());
                    }
                });
            }else {
                holder.btnAction2.setVisibility(View.GONE);
            }

            // 3. 以下状态互斥
            if (orderStatus.getIsNeedPay() == 1){
                // btnAction3 shows one action only, checked in order: pay, trace, comment, order
                // again. The first flag equal to 1 wins, so an order with both isNeedPay and
                // isNeedComment set shows "立即支付".
                holder.btnAction3.setVisibility(View.VISIBLE);
                holder.btnAction3.setText("立即支付");
                holder.btnAction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every result first toasts desc. Status 1 reloads the current list type;
                        // status 2 adds a network-error toast; other statuses only show desc.
                        SelectPayWayPayDialog.showPayWayDialog((Activity) context,((Activity)context).getWindow().getDecorView(),orderInfo.getOrderNum(), new IPayMethodCallBack() {
                            @Override
                            public void callback(int internal_status, String desc) {
                                CommonUtils.showToast(desc);
                                // 刷新当前列表
                                if (internal_status == 1){
                                    EventBus.getDefault().post(new ReloadOrderListEventBean(orderListType));
                                }else if (internal_status == 2){
                                    CommonUtils.showToast("网络错误,请重试");
                                }
                            }
                        });
                    }
                });
            }else if (orderStatus.getIsTraceDriver() == 1){
                holder.btnAction3.setVisibility(View.VISIBLE);
                holder.btnAction3.setText("实时追踪");
                // Passes the order number parsed to int and the order city to the tracking screen.
                holder.btnAction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 实时追踪
                        InRealTimeFollowActivity.start((Activity) context,Integer.parseInt(orderInfo.getOrderNum()),orderInfo.getOrderCity());
                    }
                });
            }else if (orderStatus.getIsNeedComment() == 1){
                holder.btnAction3.setVisibility(View.VISIBLE);
                holder.btnAction3.setText("立即评价");
                holder.btnAction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 立即评价
                        Intent intentComment = new Intent(context, EvaluateOrderActivity.class);
                        // The evaluation screen receives the order number as an int extra, not the
                        // original string.
                        intentComment.putExtra("orderNum",Integer.parseInt(orderInfo.getOrderNum()));
                        context.startActivity(intentComment);
                    }
                });
            }else if (orderStatus.getIsAgainOrder() == 1){
                holder.btnAction3.setVisibility(View.VISIBLE);
                holder.btnAction3.setText("再下一单");
                holder.btnAction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole bean goes in as extra "orderBean", so OrderInfoBean must be
                        // Serializable or Parcelable. The analytics event is reported after the
                        // activity starts.
                        Intent intent = new Intent(context,MainActivity.class);
                        intent.putExtra("orderBean",orderInfo);
                        context.startActivity(intent);
                        CommonUtils.reportUmengEvent("Myorder_otherorder");

                    }
                });

            }else {
                // Hidden when none of the four flags is 1, for example when only isCancelable or
                // isConnectDriver is set.
                holder.btnAction3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of whichever list is current, including one set through setOrders.
        return orders.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public void setOrders(List<OrderInfoBean> orders){
        // Does not call notifyDataSetChanged.
        this.orders = orders;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
