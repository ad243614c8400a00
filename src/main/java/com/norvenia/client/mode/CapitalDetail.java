/*
 * Holds one page of money records: paging counters plus a list of Detail entries, each with a
 * date, type and amount as text. Both classes implement Parcelable, and the outer parcel holds the
 * list first, rebuilt entry by entry through Detail.CREATOR, followed by the four counters. Each
 * class declares only a protected constructor that takes a Parcel, and CREATOR is the public way
 * to build them.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CapitalDetail implements Parcelable {

    private int pageIndex;
    private int pageSize;
    private int size;
    private int total;
    /**
     * Starts as an empty list; the Parcel constructor then replaces it with the list it reads
     * back.
     */
    private List<Detail> details = new ArrayList<Detail>();

    /**
     * Reads in the order writeToParcel writes: list, pageIndex, pageSize, size, total.
     */
    protected CapitalDetail(Parcel in) {
        this.details = in.createTypedArrayList(Detail.CREATOR);
        this.pageIndex = in.readInt();
        this.pageSize = in.readInt();
        this.size = in.readInt();
        this.total = in.readInt();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    /**
     * Static nested, so it can be created and parcelled without an outer instance; its three
     * fields are package-private strings.
     */
    public static class Detail implements Parcelable {

        String date;
        String type;
        String money;


        protected Detail(Parcel in) {
            this.date = in.readString();
            this.type = in.readString();
            this.money = in.readString();
        }

        public String getDate() {
            return date;
        }

        public String getMoney() {
            return money;
        }

        public String getType() {
            return type;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "Detail [date=" + date + ", type="
                    + type + ", money=" + money + "]";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes date, type and money in the order the Detail(Parcel) constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.date);
            parcel.writeString(this.type);
            parcel.writeString(this.money);
        }

        public static final Creator<Detail> CREATOR = new Creator<Detail>() {
            @Override
            public Detail createFromParcel(Parcel source) {
                return new Detail(source);
            }

            @Override
            public Detail[] newArray(int size) {
                return new Detail[size];
            }
        };
    }

    @Override
    public String toString() {
        return "CapitalDetail [details=" + details
                + ", pageIndex=" + pageIndex + ", pageSize=" + pageSize + ", size="
                + size + ", total=" + total + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The list goes before the counters because the constructor expects that order; changing only
     * one side would shift every value read after it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.details);
        parcel.writeInt(this.pageIndex);
        parcel.writeInt(this.pageSize);
        parcel.writeInt(this.size);
        parcel.writeInt(this.total);
    }


    /**
     * Used by the Android Parcel machinery, and by code outside the package, to rebuild instances,
     * since the constructor is protected.
     */
    public static final Creator<CapitalDetail> CREATOR = new Creator<CapitalDetail>() {
        @Override
        public CapitalDetail createFromParcel(Parcel source) {
            return new CapitalDetail(source);
        }

        @Override
        public CapitalDetail[] newArray(int size) {
            return new CapitalDetail[size];
        }
    };
}
