/*
 * Carries a price string, an image URL and an int index across parcels; writeToParcel and the
 * parcel constructor use the same order: price, imageUrl, then index.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class RemarkMessage implements Parcelable {

    public String price;
    public String imageUrl;
    public int index;

    /**
     * Leaves the strings null and index 0, so callers fill the public fields directly.
     */
    public RemarkMessage() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(price);
        dest.writeString(imageUrl);
        dest.writeInt(index);
    }

    /**
     * Must read in the write order; reading index before the strings would misplace every value.
     */
    protected RemarkMessage(Parcel in) {
        price = in.readString();
        imageUrl = in.readString();
        index = in.readInt();
    }

    public static final Creator<RemarkMessage> CREATOR = new Creator<RemarkMessage>() {
        @Override
        public RemarkMessage createFromParcel(Parcel in) {
            return new RemarkMessage(in);
        }

        @Override
        public RemarkMessage[] newArray(int size) {
            return new RemarkMessage[size];
        }
    };
}
