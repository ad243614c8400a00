/*
 * Shows one driver's card in a waiting-for-service list: avatar, name, favourite icon, vehicle
 * type, a 0 to 5 heart rating, completed-order count, distance and predicted arrival time. Each
 * public setter stores one value in a field and then calls updataView, which redraws every part of
 * the card from all stored fields. Setters can therefore be called in any order, and a later call
 * still shows the earlier values. The layout is inflated into this LinearLayout at construction
 * and its child views are bound by ButterKnife. That binding is released on detach and made again
 * on the next attach, so setters work only while the item is bound.
 */
package com.norvenia.client.ui.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import client.bluerhino.cn.lib_image.imageutil.ImageLoad;

import com.norvenia.client.R;
import com.norvenia.client.utils.MTextUtils;

/**
 * Description: 司机信息Item
 *
 * File: WaitServiceDriverItem.java
 */

public class WaitServiceDriverItem extends LinearLayout {
    /**
     * Set in both constructors before initView runs, because initView inflates with it; the avatar
     * loader also uses it.
     */
    private Context mContext = null;
    //司机头像
    @BindView(R.id.evaluation_driver_img)
    ImageView mWaitServiceDriverImg;
    //司机姓名
    @BindView(R.id.wait_service_driver_name)
    TextView  mWaitServiceDriverName;
    //司机收藏图标
    @BindView(R.id.wait_service_driver_collect_icon)
    ImageView mWaitServiceDriverCollectionIcon;
    //司机车子类型
    @BindView(R.id.wait_service_driver_car_type)
    TextView  mWaitServiceDriverCarType;
    //司机星级
    @BindView(R.id.wait_service_driver_heart_1)
    ImageView       mWaitServiceDriverHeartOne;
    @BindView(R.id.wait_service_driver_heart_2)
    ImageView       mWaitServiceDriverHeartTwo;
    @BindView(R.id.wait_service_driver_heart_3)
    ImageView       mWaitServiceDriverHeartThree;
    @BindView(R.id.wait_service_driver_heart_4)
    ImageView       mWaitServiceDriverHeartFour;
    @BindView(R.id.wait_service_driver_heart_5)
    ImageView       mWaitServiceDriverHeartFive;
    //服务多少次
    @BindView(R.id.wait_service_already_service_times)
    TextView  mWaitServiceAlreadyServiceTimes;
    //距离用户多远
    @BindView(R.id.wait_service_distance_to_client)
    TextView  mWaitServiceDistanceToClient;
    //预计多长时间到达
    @BindView(R.id.wait_service_predict_arrive_time)
    TextView  mWaitServicePredictArriveTime;

    /**
     * Divider that updataShowHideView shows and hides together with the distance-and-time row.
     */
    @BindView(R.id.wait_service_driver_item_line)
    ImageView mWaitServiceItemLine;
    @BindView(R.id.wait_service_dirver_item_distance_and_time_relativelayout)
    RelativeLayout mWaitServiceRelativeLayout;
    /**
     * Holds the five heart icons; updataDriverHeartView hides it and shows mWaitServiceNoHeart
     * instead when the rating is 0.
     */
    @BindView(R.id.wait_service_driver_heart)
    LinearLayout   mWaitServiceDriverHeartRelativeLayout;
    @BindView(R.id.wait_service_no_heart)
    TextView       mWaitServiceNoHeart;


    /**
     * These backing values are written only by their setters and read by updataView, so the views
     * always reflect the latest combination of all of them.
     */
    private boolean isDriverCollect = false;//司机是否收藏
    private String mDriverName;//司机姓名
    private String mDriverCarType;//司机车型类别
    private int   mDriverHeart;//司机星级
    private String mDriverAreadyServiceOrders;//司机完成订单数量
    private String mDistanceToClient;//司机距离用户的距离
    private String mPredictArriveTime;//预计到达的时间
    private String mDriverImageURL;//司机的头像

    /**
     * Set by initView and onAttachedToWindow, and released in onDetachedFromWindow.
     */
    private Unbinder unbinder = null;


    /**
     * Used for items created in code; it inflates and binds right away, so setters can be called
     * as soon as construction returns.
     */
    public WaitServiceDriverItem(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Used when the item is inflated from XML; it does the same inflate-and-bind setup as the
     * one-argument constructor.
     */
    public WaitServiceDriverItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }


    //-----------------------Driver image TAG -----------------------------
    public void setImageTAG(Object tag) {
        // Stores the value as a keyed tag, using the avatar's own resource id as the key, so it is
        // kept apart from any plain setTag value on the same ImageView; getImageTAG reads it back
        // with the same key.
        mWaitServiceDriverImg.setTag(mWaitServiceDriverImg.getId(), tag);
    }

    /**
     * Returns null until setImageTAG has stored something under this key.
     */
    public Object getImageTAG() {
        return mWaitServiceDriverImg.getTag(mWaitServiceDriverImg.getId());
    }

    //---------------------------设置司机信息Start----------------------------

    //司机姓名
    public void setDriverName(String driverName) {
        this.mDriverName = driverName;
        // Every setter ends with a full updataView, so the avatar load and all highlight spans are
        // redone even when only one field changed.
        updataView();
    }

    //司机车型类别
    public void setDriverCarType(String driverCarType) {
        this.mDriverCarType = driverCarType;
        updataView();
    }

    //司机星级
    public void setDriverHeart(int driverHeart) {
        // No range check is done here; updataDriverHeartView decides how each value is drawn.
        this.mDriverHeart = driverHeart;
        updataView();
    }

    //司机服务单数
    public void setDriverAreadyServiceOrders(String driverAreadyServiceOrders) {
        this.mDriverAreadyServiceOrders = driverAreadyServiceOrders;
        updataView();
    }

    //司机距离用户距离
    public void setDistanceToClient(String distanceToClient) {
        this.mDistanceToClient = distanceToClient;
        updataView();
    }

    //预计到达时间
    public void setPredictArriveTime(String predictArriveTime) {
        this.mPredictArriveTime = predictArriveTime;
        updataView();
    }

    //司机头像
    public void setDriverImageURL(String driverImageURL) {
        this.mDriverImageURL = driverImageURL;
        updataView();
    }
    //司机是否收藏
    public void setIsCollect(boolean isCollect){
        // Unlike the text fields, false is a real state here: it switches the icon back to the
        // empty heart.
        this.isDriverCollect = isCollect;
        updataView();
    }
    //---------------------------设置司机信息End----------------------------
    //---------------------------更新司机信息Start----------------------------

    private void updataView() {
        updataShowHideView();
        updataDriverNameView();
        updataDriverIsCollectView();
        updataDriverCarTypeView();
        updataDriverHeartView();
        updataDriverAreadyServiceOrdersView();
        updataDistanceToClientView();
        updataPredictArriveTime();
        updataDriverImage();
    }

    //距离或预计到达时间为空时隐藏这两个view
    private void updataShowHideView(){
        // Both values must be non-empty for the row to show. For example, with the distance set
        // but the time still null, the row and its divider stay gone, even though
        // updataDistanceToClientView has already written the distance text.
        if (TextUtils.isEmpty(mDistanceToClient)
                || TextUtils.isEmpty(mPredictArriveTime)){
            mWaitServiceItemLine.setVisibility(GONE);
            mWaitServiceRelativeLayout.setVisibility(GONE);
        } else {
            mWaitServiceItemLine.setVisibility(VISIBLE);
            mWaitServiceRelativeLayout.setVisibility(VISIBLE);
        }
    }

    private void updataDriverNameView() {
        // An empty or null name leaves the view's current text in place instead of clearing it.
        if (!TextUtils.isEmpty(mDriverName)) {
            mWaitServiceDriverName.setText(mDriverName);
        }
    }

    private void updataDriverIsCollectView() {
        if (isDriverCollect) {
            mWaitServiceDriverCollectionIcon.setImageResource(R.drawable.serivice_driver_heart);

        } else {
            mWaitServiceDriverCollectionIcon.setImageResource(R.drawable.serivice_driver_null_heart);
        }
    }

    private void updataDriverCarTypeView() {
        // As with the name, an empty car type keeps whatever text the view already showed.
        if (!TextUtils.isEmpty(mDriverCarType)) {
            mWaitServiceDriverCarType.setText(mDriverCarType);
        }
    }

    /**
     * Resets all five icons to the empty drawable, so a lower rating set after a higher one leaves
     * no filled hearts behind.
     */
    private void clearDriverHeart() {
        mWaitServiceDriverHeartOne.setImageResource(R.drawable.no_collect_service_driver);
        mWaitServiceDriverHeartTwo.setImageResource(R.drawable.no_collect_service_driver);
        mWaitServiceDriverHeartThree.setImageResource(R.drawable.no_collect_service_driver);
        mWaitServiceDriverHeartFour.setImageResource(R.drawable.no_collect_service_driver);
        mWaitServiceDriverHeartFive.setImageResource(R.drawable.no_collect_service_driver);
    }

    //司机星级显示，零星时显示无星级的提示
    private void updataDriverHeartView() {
        //先将所有的星星清除，然后根据星星数量显示
        clearDriverHeart();
        // By default the heart row is visible and the no-rating text is hidden; only case 0
        // reverses this.
        mWaitServiceNoHeart.setVisibility(GONE);
        mWaitServiceDriverHeartRelativeLayout.setVisibility(VISIBLE);

        // Each case fills that many hearts starting from the first, e.g. 3 fills hearts one to
        // three. A value outside 0 to 5, such as 7 or -1, matches no case and leaves five empty
        // hearts showing.
        switch (mDriverHeart) {
            case 1:
                mWaitServiceDriverHeartOne.setImageResource(R.drawable.collect_service_driver);
                break;
            case 2:
                mWaitServiceDriverHeartOne.setImageResource(R.drawable.collect_service_driver);
                mWaitServiceDriverHeartTwo.setImageResource(R.drawable.collect_service_driver);
                break;
            case 3:
                mWaitServiceDriverHeartOne.setImageResource(R.drawable.collect_service_driver);
                mWaitServiceDriverHeartTwo.setImageResource(R.drawable.collect_service_driver);
                mWaitServiceDriverHeartThree.setImageResource(R.drawable.collect_service_driver);
                break;
            case 4:
                mWaitServiceDriverHeartOne.setImageResource(R.drawable.collect_service_driver);
                mWaitServiceDriverHeartTwo.setImageResource(R.drawable.collect_service_driver);
                mWaitServiceDriverHeartThree.setImageResource(R.drawable.collect_service_driver);
                mWaitServiceDriverHeartFour.setImageResource(R.drawable.collect_service_driver);
                break;
            case 5:
                mWaitServiceDriverHeartOne.setImageResource(R.drawable.collect_service_driver);
                mWaitServiceDriverHeartTwo.setImageResource(R.drawable.collect_service_driver);
                mWaitServiceDriverHeartThree.setImageResource(R.drawable.collect_service_driver);
                mWaitServiceDriverHeartFour.setImageResource(R.drawable.collect_service_driver);
                mWaitServiceDriverHeartFive.setImageResource(R.drawable.collect_service_driver);
                break;
            case 0:
                mWaitServiceNoHeart.setVisibility(VISIBLE);
                mWaitServiceDriverHeartRelativeLayout.setVisibility(GONE);
                break;
        }
    }

    private void updataDriverAreadyServiceOrdersView() {
        // The highlight starts at character 8 of the formatted text and runs for the length of the
        // count, so "12" highlights 8 to 10. Like the other fields, an empty count leaves the
        // previous text in place.
        if (TextUtils.isEmpty(mDriverAreadyServiceOrders)) {
            return;
        }
        SpannableString s = MTextUtils.createHighlightSpan(
                String.format(
                        getResources().getString(R.string.wait_service_item_already_service_times),
                        mDriverAreadyServiceOrders
                ),
                R.color.remind,
                8, String.valueOf(mDriverAreadyServiceOrders).toCharArray().length + 8);
        mWaitServiceAlreadyServiceTimes.setText(s);
    }

    private void updataDistanceToClientView() {
        if (!TextUtils.isEmpty(mDistanceToClient)) {
            // The highlight runs from index 2 to the end of the joined text, so it covers the
            // prefix after its first two characters plus the whole distance; e.g. a 4-character
            // prefix and "3.2km" give a 9-character string highlighted from 2 to 9.
            String tStr = getResources().getString(R.string.wait_service_item_distance_to_client) + mDistanceToClient;
            SpannableString s = MTextUtils.createHighlightSpan(tStr,
                    R.color.text_important,
                    2, tStr.toCharArray().length);
            mWaitServiceDistanceToClient.setText(s);
        }
    }

    private void updataPredictArriveTime() {
        if (!TextUtils.isEmpty(mPredictArriveTime)) {
            // The span starts at index 2 of the formatted text and runs for the value's length,
            // e.g. "15" is highlighted from 2 to 4. This lines up with the value only if the
            // format string puts its argument at index 2.
            SpannableString s = MTextUtils.createHighlightSpan(
                    String.format(
                            getResources().getString(R.string.wait_service_item_already_predict_arrive_times),
                            mPredictArriveTime
                    ),
                    R.color.text_important,
                    2,
                    mPredictArriveTime.toCharArray().length + 2);
            mWaitServicePredictArriveTime.setText(s);
        }
    }

    private void updataDriverImage() {
        // Runs on every redraw, including before any URL has been set, so mDriverImageURL can
        // still be null when this is called.
        ImageLoad.loadCircle(mContext, mWaitServiceDriverImg, mDriverImageURL);
    }
    //---------------------------更新司机信息End----------------------------

    private void initView() {
        // With this item as root, the layout is attached to it and the returned view is the item
        // itself, so binding that view fills this item's fields.
        View view = View.inflate(mContext, R.layout.wait_service_dirver_item,this);

        unbinder = ButterKnife.bind(view);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // unbinder is already non-null after construction, so the first attach keeps the
        // constructor's binding; only an attach after a detach binds again.
        if (null == unbinder) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After unbind every bound view field is null, so setters must not be called on this item
        // until it is attached again.
        if (null != unbinder) {
            unbinder.unbind();
            // Clearing the reference marks the item as unbound for onAttachedToWindow and keeps
            // unbind from being called a second time, which would throw.
            unbinder = null;
        }
    }

}
