/*
 * Holds the result of creating an order: its number, payment methods, stops, price and coupon
 * strings, payment amount and mode, and move messages. All of these are parceled in declaration
 * order. The two typed lists go through writeTypedList and the message list through
 * writeStringList, and the Parcel constructor reads everything back in that same order.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoForResult implements Parcelable {

    public String OrderNum = "";
    /**
     * The lists start empty rather than null, but the Parcel constructor replaces them with
     * whatever was written, so a list set to null before writing comes back null.
     */
    public List<PayMethod> payMethod = new ArrayList<>();
    public String orderCity = "";
    public List<BRPoi> poiList = new ArrayList<>();
    public String showPay = "";
    public float needPay;
    public String original_price = "";
    public String couponsDisplay = "";
    public String couponsId = "";
    public int paymentMode;
    /**
     * Has no initializer, so this list starts as null.
     */
    public List<String> moveHouseMsg;

    protected OrderInfoForResult(Parcel in) {
        this.OrderNum = in.readString();
        this.payMethod = in.createTypedArrayList(PayMethod.CREATOR);
        this.orderCity = in.readString();
        this.poiList = in.createTypedArrayList(BRPoi.CREATOR);
        this.showPay = in.readString();
        // needPay is a numeric float, while showPay and original_price are strings that are
        // parceled exactly as set.
        this.needPay = in.readFloat();
        this.original_price = in.readString();
        this.couponsDisplay = in.readString();
        this.couponsId = in.readString();
        this.paymentMode = in.readInt();
        this.moveHouseMsg = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.OrderNum);
        dest.writeTypedList(this.payMethod);
        dest.writeString(this.orderCity);
        dest.writeTypedList(this.poiList);
        dest.writeString(this.showPay);
        dest.writeFloat(this.needPay);
        dest.writeString(this.original_price);
        dest.writeString(this.couponsDisplay);
        dest.writeString(this.couponsId);
        dest.writeInt(this.paymentMode);
        dest.writeStringList(this.moveHouseMsg);
    }

    public static final Creator<OrderInfoForResult> CREATOR = new Creator<OrderInfoForResult>() {
        @Override
        public OrderInfoForResult createFromParcel(Parcel source) {
            return new OrderInfoForResult(source);
        }

        @Override
        public OrderInfoForResult[] newArray(int size) {
            return new OrderInfoForResult[size];
        }
    };
}
