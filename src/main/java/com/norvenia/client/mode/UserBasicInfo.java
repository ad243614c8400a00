/*
 * Carries a user's email, real name, gender code and telephone, and passes them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor both use the order
 * TrueName, Email, Gender, Telephone, which differs from the field declaration order. A new field
 * must be added at the same place in both methods.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBasicInfo implements Parcelable {
    private String Email;
    private String TrueName;
    /**
     * Stored as an int, but toString wraps it in quotes like the string fields, so a value of 1
     * prints as Gender='1'.
     */
    private int Gender;
    private String Telephone;

    /**
     * Leaves every string null and Gender at 0 until the setters run.
     */
    public UserBasicInfo() {
    }

    public String getEmail() {
        return Email;
    }

    public int getGender() {
        return Gender;
    }

    public String getTelephone() {
        return Telephone;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    @Override
    public String toString() {
        return "UserBasicInfo{" +
                "Email='" + Email + '\'' +
                ", TrueName='" + TrueName + '\'' +
                ", Gender='" + Gender + '\'' +
                ", Telephone='" + Telephone + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TrueName);
        dest.writeString(this.Email);
        dest.writeInt(this.Gender);
        dest.writeString(this.Telephone);
    }

    /**
     * Android finds this under the name CREATOR. Each createFromParcel call yields a new instance
     * through the protected constructor.
     */
    public static final Parcelable.Creator<UserBasicInfo> CREATOR = new Parcelable.Creator<UserBasicInfo>() {
        @Override
        public UserBasicInfo createFromParcel(Parcel source) {
            return new UserBasicInfo(source);
        }

        @Override
        public UserBasicInfo[] newArray(int size) {
            return new UserBasicInfo[size];
        }
    };


    protected UserBasicInfo(Parcel in) {
        this.TrueName = in.readString();
        this.Email = in.readString();
        this.Gender = in.readInt();
        this.Telephone = in.readString();
    }
}
