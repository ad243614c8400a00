package com.norvenia.client.ui.view.homeview.address;

import android.app.Activity;

import com.norvenia.client.mode.BRPoi;

import java.util.ArrayList;

/**
 * Holds the ordered address rows of a move order; index 0 is the start.
 */
public interface IAddressItems {

    /**
     * 初始化方法
     *
     * @param activity
     * @param listener
     */
    void init(Activity activity, IonRequestCalculateDistance listener);

    /**
     * 计算距离
     *
     * @param ifneedCalcuDistance 是否重置价格
     */
    void requestDistance(boolean ifneedCalcuDistance);

    /**
     * Applies a chosen poi to the row at position.
     */
    void setAddressName(int position, BRPoi poi);

    /**
     * 获取BRpoi
     *
     * @return brpoi列表
     */
    ArrayList<BRPoi> getBRPoiList();

    /**
     * Returns the rows' pois as a JSON array string.
     */
    String createRequestParams();

    /**
     * 更新车型
     *
     * @param carType
     */
    void setCarType(int carType);


    void setAddress(ArrayList<BRPoi> addresses);

    /**
     * 设置默认子站电话
     */
    void setDialogPhone(String dialogPhone);

    /**
     * 界面数据初始化
     */
    void refresh();

    /**
     * 检测是否需要计算距离
     */
    boolean checkNeedCalDistance();

    /**
     * 返回起终点地址电梯和楼层
     *
     * @return [floora,floorb]
     */
    int[] getFloor();


}
