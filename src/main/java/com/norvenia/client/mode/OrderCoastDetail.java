/*
 * Holds a named price breakdown whose Parcel form carries only the name string, which
 * writeToParcel writes and the Parcel constructor reads back.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderCoastDetail implements Parcelable {
    public String name;

    /**
     * Non-static inner class of price-line text fields. Each instance is bound to an enclosing
     * OrderCoastDetail.
     */
    public class PriceItem {
        public String number;
        public String desc;
        public String unit;
        public String text;
        public String title;
    }

    public List<PriceItem> price;

    protected OrderCoastDetail(Parcel in) {
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    public static final Creator<OrderCoastDetail> CREATOR = new Creator<OrderCoastDetail>() {
        @Override
        public OrderCoastDetail createFromParcel(Parcel source) {
            return new OrderCoastDetail(source);
        }

        @Override
        public OrderCoastDetail[] newArray(int size) {
            return new OrderCoastDetail[size];
        }
    };
}
