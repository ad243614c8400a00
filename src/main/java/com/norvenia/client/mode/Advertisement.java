/*
 * Holds an int result code and a list of ShareInfoData items, and can travel through an Android
 * Parcel.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 分享信息bean
 */

public class Advertisement implements Parcelable {
    private int ret;
    private List<ShareInfoData> data;

    /**
     * Starts with ret 0 and an empty list, so a fresh instance yields an empty list rather than
     * null.
     */
    public Advertisement() {
        ret = 0;
        data = new ArrayList<ShareInfoData>();
    }

    public List<ShareInfoData> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public void setData(List<ShareInfoData> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Writes ret first and then the typed list, and the Parcel constructor must read them back in
     * that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ret);
        dest.writeTypedList(this.data);
    }

    protected Advertisement(Parcel in) {
        this.ret = in.readInt();
        // Each element is rebuilt through ShareInfoData.CREATOR, so ShareInfoData's own write and
        // read order has to match as well.
        this.data = in.createTypedArrayList(ShareInfoData.CREATOR);
    }

    public static final Parcelable.Creator<Advertisement> CREATOR = new Parcelable.Creator<Advertisement>() {
        @Override
        public Advertisement createFromParcel(Parcel source) {
            return new Advertisement(source);
        }

        @Override
        public Advertisement[] newArray(int size) {
            return new Advertisement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
