/*
 * Accumulates pages of items together with paging counters and three share strings. Calling
 * appendOrderList for each fetched page grows the item list while the counters follow the latest
 * page, and resetOrderInfoList starts over on the same list object. The counters and strings can
 * be written to an Android Parcel and read back in a fixed order.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单分页封装类
 */

public class BRModelPageList<T> implements Parcelable {
    /**
     * Page size of 10 used by the constructor and by resetOrderInfoList; it is a mutable static,
     * so changing it affects instances and resets made afterwards.
     */
    public static int PAGESIZE = 10;
    private List<T> orderList = new ArrayList<T>();    //订单列表
    private int total;            //总共订单数量
    private int pageSize;         //每页显示多少数据
    /**
     * The only counter that is summed across appended pages; total and pageIndex are overwritten
     * instead.
     */
    private int size;
    private int pageIndex;        //当前页数

    private String shareContent;
    private String shareImage;
    private String shareTitle;

    public BRModelPageList() {
        total = 0;
        pageSize = PAGESIZE;
        size = 0;
        pageIndex = 0;
        shareContent = "";
        shareImage = "";
        shareTitle = "";
    }

    /**
     * Adds the other page's items and adds its size to this one, but copies pageIndex, pageSize,
     * total and the share strings, so those reflect the latest page. Example: after page 0 the
     * size is 10; appending a page with size 10 and index 1 gives size 20 and pageIndex 1. The
     * parameter is a raw type, so its items are not checked against T.
     */
    public void appendOrderList(BRModelPageList listItems) {
        this.orderList.addAll(listItems.getOrderList());
        this.pageIndex = listItems.pageIndex;
        this.pageSize = listItems.pageSize;
        this.size += listItems.size;
        this.total = listItems.total;
        this.shareContent = listItems.shareContent;
        this.shareImage = listItems.shareImage;
        this.shareTitle = listItems.shareTitle;
    }

    public List<T> getOrderList() {
        return orderList;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Restores the constructor's values but keeps the same list object, so a caller that holds the
     * result of getOrderList sees it emptied.
     */
    public void resetOrderInfoList() {
        orderList.clear();
        pageIndex = 0;
        size = 0;
        pageSize = PAGESIZE;
        total = 0;
        shareContent = "";
        shareImage = "";
        shareTitle = "";
    }

    /**
     * Replaces the list reference, so later appends go into the list that was passed in.
     */
    public void setOrderList(List<T> orderList) {
        this.orderList = orderList;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "BRModelPageList [orderList=" + orderList + ", total="
                + total + ", pageSize=" + pageSize + ", size=" + size + ", pageIndex="
                + pageIndex + ", shareContent=" + shareContent + ", shareImage=" + shareImage + ", shareTitle=" + shareTitle + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four counters and then the three strings; the Parcel constructor reads them in
     * exactly this order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.total);
        parcel.writeInt(this.pageSize);
        parcel.writeInt(this.size);
        parcel.writeInt(this.pageIndex);
        parcel.writeString(this.shareContent);
        parcel.writeString(this.shareImage);
        parcel.writeString(this.shareTitle);
    }

    protected BRModelPageList(Parcel in) {
        this.total = in.readInt();
        this.pageSize = in.readInt();
        this.size = in.readInt();
        this.pageIndex = in.readInt();
        this.shareContent = in.readString();
        this.shareImage = in.readString();
        this.shareTitle = in.readString();
    }

    public static final Creator<BRModelPageList> CREATOR = new Creator<BRModelPageList>() {
        @Override
        public BRModelPageList createFromParcel(Parcel source) {
            return new BRModelPageList(source);
        }

        @Override
        public BRModelPageList[] newArray(int size) {
            return new BRModelPageList[size];
        }
    };
}
