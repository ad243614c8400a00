/*
 * Carries a driver record of five strings between Android components by implementing Parcelable.
 * writeToParcel writes id, image, name, order_count and detailType in that order, and the Parcel
 * constructor reads them back in the same order, so the two lists must change together. CREATOR,
 * also returned by getCreator, builds instances through that constructor.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectDriverInfo implements Parcelable {

    /**
     * Declared first but written and read last in the parcel order.
     */
    private String detailType;
    private String id;
    private String image;
    private String name;
    private String order_count;

    public CollectDriverInfo() {

    }

    /**
     * Returns the same static CREATOR object every time.
     */
    public static Creator<CollectDriverInfo> getCreator() {
        return CREATOR;
    }

    public String getDetailType() {
        return detailType;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    @Override
    public String toString() {
        return "CollectDriverInfo [id=" + id + ", image=" + image + ", name="
                + name + ", order_count=" + order_count + ", detailType="
                + detailType + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reordering these writes without matching the Parcel constructor would assign each value
        // to the wrong field.
        dest.writeString(id);
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(order_count);
        dest.writeString(detailType);
    }

    public static final Creator<CollectDriverInfo> CREATOR = new Creator<CollectDriverInfo>() {
        @Override
        public CollectDriverInfo createFromParcel(Parcel source) {
            return new CollectDriverInfo(source);
        }

        @Override
        public CollectDriverInfo[] newArray(int size) {
            return new CollectDriverInfo[size];
        }
    };

    /**
     * Reads in exactly the write order of writeToParcel. writeString accepts null, so any field
     * may come back null.
     */
    public CollectDriverInfo(Parcel in) {
        id = in.readString();
        image = in.readString();
        name = in.readString();
        order_count = in.readString();
        detailType = in.readString();
    }


}
