/*
 * Holds an invoice's code, type and amount as strings and moves them through an Android Parcel.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发票信息
 *
 */
public class BillInfo implements Parcelable {
	private String billCode;			//单号
	private String billType;        //发票类型
	private String billMount;       //发票开办金额

	/**
	 * Leaves all three fields null until their setters are called.
	 */
	public BillInfo() {
	}

	public String getBillCode() {
		return billCode;
	}

	public String getBillMount() {
		return billMount;
	}

	public String getBillType() {
		return billType;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public void setBillMount(String billMount) {
		this.billMount = billMount;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	@Override
	public String toString() {
		return "BillInfo [billType=" + billType
		+ ", billMount=" + billMount + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes code, type and amount in that order; BillInfo(Parcel) reads them in the same
	 * sequence, so both must change together.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.billCode);
		parcel.writeString(this.billType);
		parcel.writeString(this.billMount);
	}

	/**
	 * Any field written as null comes back as null through readString.
	 */
	public BillInfo(Parcel in) {
		this.billCode = in.readString();
		this.billType = in.readString();
		this.billMount = in.readString();
	}

	public static final Creator<BillInfo> CREATOR = new Creator<BillInfo>() {
		@Override
		public BillInfo createFromParcel(Parcel source) {
			return new BillInfo(source);
		}

		@Override
		public BillInfo[] newArray(int size) {
			return new BillInfo[size];
		}
	};
}
