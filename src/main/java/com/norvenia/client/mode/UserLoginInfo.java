/*
 * Holds login data (phone number, password, token and numeric uid) and parcels it for passing
 * between Android components. Only the three strings go into the Parcel, in the order phone,
 * password, token. The uid is left out, so an instance rebuilt by CREATOR has uid 0 until setUid
 * is called.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description
 * user信息
 */
public class UserLoginInfo implements Parcelable {

    public UserLoginInfo() {
    }
    //手机号码
    private String mPhoneNum;
    //密码
    private String mPassWord;
    //登录的token
    private String mToken;
    // 用户uid
    private int uid;

    public String getPassWord() {
        return mPassWord;
    }

    public String getPhoneNum() {
        return mPhoneNum;
    }

    public String getToken() {
        return mToken;
    }

    /**
     * Declared final, so subclasses cannot change how uid is read.
     */
    public final int getUid() {
        return uid;
    }


    public void setPassWord(String mPassWord) {
        this.mPassWord = mPassWord;
    }

    public void setPhoneNum(String mPhoneNum) {
        this.mPhoneNum = mPhoneNum;
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }

    /**
     * Also final; this setter is the only way uid gets a value, since neither constructor assigns
     * it.
     */
    public final void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPhoneNum);
        dest.writeString(this.mPassWord);
        dest.writeString(this.mToken);
    }

    public static final Parcelable.Creator<UserLoginInfo> CREATOR = new Parcelable.Creator<UserLoginInfo>() {
        @Override
        public UserLoginInfo createFromParcel(Parcel source) {
            return new UserLoginInfo(source);
        }

        @Override
        public UserLoginInfo[] newArray(int size) {
            return new UserLoginInfo[size];
        }
    };

    /**
     * Public, unlike the Parcel constructors of the other models here. Its read order must stay
     * phone, password, token to match writeToParcel.
     */
    public UserLoginInfo(Parcel in) {
        this.mPhoneNum = in.readString();
        this.mPassWord = in.readString();
        this.mToken = in.readString();
    }
}
