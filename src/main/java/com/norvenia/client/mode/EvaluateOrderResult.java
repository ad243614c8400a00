/*
 * Holds a driver id, a service type and share details in public fields, and copies them to and
 * from a Parcel so the object can pass between Android components.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluateOrderResult implements Parcelable {
    public String did;
    public String usedServeType;

    public String shareContent;
    public String shareImage;
    public String shareTitle;
    public String shareUrl;
    public int shareCount;

    /**
     * shareCount is read between shareTitle and shareUrl, not where it is declared, because that
     * is where writeToParcel puts it. Reading it anywhere else would misread the int and every
     * string after it.
     */
    protected EvaluateOrderResult(Parcel in) {
        did = in.readString();
        usedServeType = in.readString();
        shareContent = in.readString();
        shareImage = in.readString();
        shareTitle = in.readString();
        shareCount = in.readInt();
        shareUrl = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(did);
        dest.writeString(usedServeType);
        dest.writeString(shareContent);
        dest.writeString(shareImage);
        dest.writeString(shareTitle);
        dest.writeInt(shareCount);
        dest.writeString(shareUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EvaluateOrderResult> CREATOR = new Creator<EvaluateOrderResult>() {
        @Override
        public EvaluateOrderResult createFromParcel(Parcel in) {
            return new EvaluateOrderResult(in);
        }

        @Override
        public EvaluateOrderResult[] newArray(int size) {
            return new EvaluateOrderResult[size];
        }
    };
}
