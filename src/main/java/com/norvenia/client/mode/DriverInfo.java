/*
 * Holds seven string fields describing a driver and passes them between Android components as a
 * Parcel: CREATOR rebuilds the object through the Parcel constructor, and writeToParcel writes it
 * out.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverInfo implements Parcelable {
    private String carNum;
    private String name;
    private String picture;
    private String tips;
    private String phone;
    private String carName;
    private String commentLevel;

    /**
     * Reads name and phone first rather than following the field declaration order. This sequence
     * must match writeToParcel exactly, because Parcel values carry no field names and a mismatch
     * shifts every later value into the wrong field.
     */
    public DriverInfo(Parcel parcel) {
        this.name = parcel.readString();
        this.phone = parcel.readString();
        this.carNum = parcel.readString();
        this.picture = parcel.readString();
        this.tips = parcel.readString();
        this.carName = parcel.readString();
        this.commentLevel = parcel.readString();
    }


    public String getCarName() {
        return this.carName;
    }

    public final String getCarNum() {
        return this.carNum;
    }

    public String getCommentLevel() {
        return this.commentLevel;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPicture() {
        return this.picture;
    }

    /**
     * getTelephone and setTelephone read and write the phone field, which is the second value in
     * the parcel layout.
     */
    public final String getTelephone() {
        return this.phone;
    }
    public String getTips() {
        return this.tips;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public final void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPicture(String picture) {
        this.picture = picture;
    }

    public final void setTelephone(String phone) {
        this.phone = phone;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Unset fields are written as null strings and come back as null on read, so every getter may
     * return null.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(phone);
        parcel.writeString(carNum);
        parcel.writeString(picture);
        parcel.writeString(tips);
        parcel.writeString(carName);
        parcel.writeString(commentLevel);
    }

    /**
     * newArray only allocates the array; createFromParcel produces each element.
     */
    public static final Creator<DriverInfo> CREATOR = new Creator<DriverInfo>() {
        @Override
        public DriverInfo createFromParcel(Parcel parcel) {
            return new DriverInfo(parcel);
        }

        @Override
        public DriverInfo[] newArray(int i) {
            return new DriverInfo[i];
        }
    };
}
