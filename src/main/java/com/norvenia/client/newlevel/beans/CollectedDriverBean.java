/*
 * A response wrapper that pairs an int had with a list of DriverBean entries, where each
 * DriverBean also implements Android's Parcelable so it can be written into and rebuilt from a
 * Parcel. On the JSON side fields bind by name, with @SerializedName mapping the key CarType onto
 * carType. On the Parcel side the bean writes and reads its own fields in one fixed order, which
 * writeToParcel and the Parcel constructor must both keep. The outer wrapper itself is not
 * Parcelable.
 */
package com.norvenia.client.newlevel.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CollectedDriverBean {

	private int had;

	private List<DriverBean> list;
	public int getHad() {
		return had;
	}
	public List<DriverBean> getList() {
		return list;
	}
	public void setHad(int had) {
		this.had = had;
	}
	public void setList(List<DriverBean> list) {
		this.list = list;
	}

	public static class DriverBean  implements Parcelable{
		private int did;
        /**
         * The JSON key here is CarType with a capital C; the Java field name plays no part in
         * matching it.
         */
        @SerializedName("CarType")
		private int carType;
		private String name;
		private String phone;

		private String carName;
		private int commentLevel;
		private String picture;
		private String carNum;
		private float commentScore;
		private String carDetail;
		private String remark;
		private String remarkTag;
		private int favourite;
		private int orders;
		private List<Double> location;
		private String reason;
		
		/**
		 * checked defaults to false, and unlike most UI-only state it is carried through the
		 * Parcel as a byte, so a checked entry stays checked after a Parcel round trip.
		 */
		private boolean checked;

        /**
         * Leaves every field at its Java default: 0 for the numbers, null for strings and
         * location, and false for checked.
         */
        public DriverBean() {
        }

        public String getCarDetail() {
			return carDetail;
		}
		public String getCarName() {
			return carName;
		}
		public String getCarNum() {
			return carNum;
		}
		public int getCarType() {
			return carType;
		}
		public int getCommentLevel() {
			return commentLevel;
		}
		public float getCommentScore() {
			return commentScore;
		}
		public int getDid() {
			return did;
		}
		public int getFavourite() {
			return favourite;
		}
		public List<Double> getLocation() {
			return location;
		}
		public String getName() {
			return name;
		}
		public int getOrders() {
			return orders;
		}
		public String getPhone() {
			return phone;
		}
		public String getPicture() {
			return picture;
		}
		public String getReason() {
			return this.reason;
		}
		public String getRemark() {
			return remark;
		}
		public String getRemarkTag() {
			return remarkTag;
		}
		public boolean isChecked() {
			return checked;
		}
		public void setCarDetail(String carDetail) {
			this.carDetail = carDetail;
		}
		public void setCarName(String carName) {
			this.carName = carName;
		}
		public void setCarNum(String carNum) {
			this.carNum = carNum;
		}
		public void setCarType(int carType) {
			this.carType = carType;
		}
		public void setChecked(boolean checked) {
			this.checked = checked;
		}
		public void setCommentLevel(int commentLevel) {
			this.commentLevel = commentLevel;
		}
		public void setCommentScore(float commentScore) {
			this.commentScore = commentScore;
		}
		public void setDid(int did) {
			this.did = did;
		}
		public void setFavourite(int favourite) {
			this.favourite = favourite;
		}
		public void setLocation(List<Double> location) {
			this.location = location;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setOrders(int orders) {
			this.orders = orders;
		}
		public void setPhone(String phone) {
			this.phone = phone;
		}
		public void setPicture(String picture) {
			this.picture = picture;
		}
		public void setReason(String reason) {
			this.reason = reason;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}
		public void setRemarkTag(String remarkTag) {
			this.remarkTag = remarkTag;
		}

		/**
		 * Returns 0 because none of the written fields is a file descriptor.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * The write order is the wire format: did, carType, name, phone, carName, commentLevel,
		 * picture, carNum, commentScore, carDetail, remark, remarkTag, location, checked, orders,
		 * reason, favourite. The Parcel constructor reads in exactly this order; adding, removing
		 * or moving one write without the matching read shifts every later value, e.g. an int read
		 * where a String was written.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.did);
			dest.writeInt(this.carType);
			dest.writeString(this.name);
			dest.writeString(this.phone);
			dest.writeString(this.carName);
			dest.writeInt(this.commentLevel);
			dest.writeString(this.picture);
			dest.writeString(this.carNum);
			dest.writeFloat(this.commentScore);
			dest.writeString(this.carDetail);
			dest.writeString(this.remark);
			dest.writeString(this.remarkTag);
			// writeList stores a length and then each element; a null location is written with
			// length -1, which the reading side turns into the empty list it creates rather than
			// null.
			dest.writeList(this.location);
			// The boolean travels as one byte, 1 for true and 0 for false, matching the != 0 test
			// on read.
			dest.writeByte(checked ? (byte) 1 : (byte) 0);
			dest.writeInt(this.orders);
			dest.writeString(this.reason);
			dest.writeInt(this.favourite);

		}

		protected DriverBean(Parcel in) {
			this.did = in.readInt();
			this.carType = in.readInt();
			this.name = in.readString();
			this.phone = in.readString();
			this.carName = in.readString();
			this.commentLevel = in.readInt();
			this.picture = in.readString();
			this.carNum = in.readString();
			this.commentScore = in.readFloat();
			this.carDetail = in.readString();
			this.remark = in.readString();
			this.remarkTag = in.readString();
			// readList fills a list the caller supplies, so an empty one is created here first;
			// when the written length was -1, nothing is added and this empty list remains.
			this.location = new ArrayList<Double>();
			in.readList(this.location, Double.class.getClassLoader());
			// Any nonzero byte reads back as true, mirroring the 1/0 encoding used on write.
			this.checked = in.readByte() != 0;
			this.orders = in.readInt();
			this.reason = in.readString();
			this.favourite = in.readInt();
		}

		/**
		 * Android looks up this static field by the name CREATOR to rebuild DriverBean objects
		 * from a Parcel; newArray builds typed arrays of the bean.
		 */
		public static final Parcelable.Creator<DriverBean> CREATOR = new Parcelable.Creator<DriverBean>() {
			@Override
			public DriverBean createFromParcel(Parcel source) {
				return new DriverBean(source);
			}

			@Override
			public DriverBean[] newArray(int size) {
				return new DriverBean[size];
			}
		};
	}
	
}
