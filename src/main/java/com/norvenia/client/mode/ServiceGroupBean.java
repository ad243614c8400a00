/*
 * Groups a title with a list of service items for parcel transport. The title is written first and
 * then the items as a typed list, and the parcel constructor reads them back in that order using
 * ServiceItem.CREATOR.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceGroupBean implements Parcelable {

    private String title;

    private List<ServiceItem> serviceItems;

    /**
     * Returns the stored list itself, so changes made through it affect this bean.
     */
    public List<ServiceItem> getServiceItems() {
        return serviceItems;
    }

    public String getTitle() {
        return title;
    }

    public void setServiceItems(List<ServiceItem> serviceItems) {
        this.serviceItems = serviceItems;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves title and serviceItems null until the setters are called.
     */
    public ServiceGroupBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // A null list is written as -1 and read back as null, not as an empty list.
        dest.writeTypedList(this.serviceItems);
    }

    protected ServiceGroupBean(Parcel in) {
        this.title = in.readString();
        // Typed lists store no class name, so ServiceItem.CREATOR must read exactly what
        // ServiceItem writes.
        this.serviceItems = in.createTypedArrayList(ServiceItem.CREATOR);
    }

    public static final Creator<ServiceGroupBean> CREATOR = new Creator<ServiceGroupBean>() {
        @Override
        public ServiceGroupBean createFromParcel(Parcel source) {
            return new ServiceGroupBean(source);
        }

        @Override
        public ServiceGroupBean[] newArray(int size) {
            return new ServiceGroupBean[size];
        }
    };
}
