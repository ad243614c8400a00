/*
 * Extends the order model with display text, a progress history and a driver-position flag. It
 * parcels the full base Order layout followed by its own fields. writeToParcel calls the super
 * method first and the Parcel constructor calls super(in) first, so reading and writing both
 * resume at the same position once the base entries are done. Progress and FlagDriverPosition are
 * nested Parcelable records carried in that tail: the list goes through writeTypedList and the
 * single objects through writeParcelable.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderDetail extends Order {
    public String CarName;
    public String KilometerDesc;
    public String pay;
    public String receiptType;
    public String carringImg;
    public String collectCharges;
    public String receiptImg;
    public String carringDesc;
    public int carringType;
    public String Remark;
    public boolean serviceImmediately;
    public int movehouseTime;
    public int progressCode;
    public int flagOrderPath;
    public int canComplaint;
    public String orderStateDesc;
    public String isNeedBillInfo;
    public String driverDesc;
    public Progress newProgress;
    public List<Progress> progress;
    public FlagDriverPosition flagDriverPosition;

    protected OrderDetail(Parcel in) {
        // Consumes exactly the base entries and leaves the Parcel positioned at CarName.
        super(in);
        this.CarName = in.readString();
        this.KilometerDesc = in.readString();
        this.pay = in.readString();
        this.receiptType = in.readString();
        // carringType is read right after receiptType and ahead of collectCharges, following the
        // write sequence rather than the declaration order. For the same reason, carringDesc,
        // carringImg and receiptImg are read last.
        this.carringType = in.readInt();
        this.collectCharges = in.readString();
        this.Remark = in.readString();
        // writeToParcel stores the boolean as byte 1 or 0, and any nonzero byte is read back as
        // true.
        this.serviceImmediately = in.readByte() != 0;
        this.movehouseTime = in.readInt();
        this.progressCode = in.readInt();
        this.orderStateDesc = in.readString();
        this.isNeedBillInfo = in.readString();
        this.driverDesc = in.readString();
        // The progress list comes before newProgress, as written. A null list or a null
        // newProgress comes back null.
        this.progress = in.createTypedArrayList(Progress.CREATOR);
        this.newProgress = in.readParcelable(Progress.class.getClassLoader());
        this.flagDriverPosition = in.readParcelable(FlagDriverPosition.class.getClassLoader());
        this.flagOrderPath = in.readInt();
        this.canComplaint = in.readInt();
        this.carringDesc = in.readString();
        this.carringImg = in.readString();
        this.receiptImg = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 like the base class, since no field here holds a file descriptor either.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the base fields first is what lets this class share Order's layout. Moving this
        // call would misalign every field when the Parcel is read back.
        super.writeToParcel(dest, flags);
        dest.writeString(this.CarName);
        dest.writeString(this.KilometerDesc);
        dest.writeString(this.pay);
        dest.writeString(this.receiptType);
        dest.writeInt(this.carringType);
        dest.writeString(this.collectCharges);
        dest.writeString(this.Remark);
        dest.writeByte(this.serviceImmediately ? (byte) 1 : (byte) 0);
        dest.writeInt(this.movehouseTime);
        dest.writeInt(this.progressCode);
        dest.writeString(this.orderStateDesc);
        dest.writeString(this.isNeedBillInfo);
        dest.writeString(this.driverDesc);
        dest.writeTypedList(this.progress);
        dest.writeParcelable(this.newProgress, flags);
        dest.writeParcelable(this.flagDriverPosition, flags);
        dest.writeInt(this.flagOrderPath);
        dest.writeInt(this.canComplaint);
        dest.writeString(this.carringDesc);
        dest.writeString(this.carringImg);
        dest.writeString(this.receiptImg);
    }

    /**
     * Hides Order.CREATOR, so that rebuilding through OrderDetail.CREATOR yields an OrderDetail
     * and reads the extended layout. readParcelable also resolves this field because it looks up
     * CREATOR on the recorded class.
     */
    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel source) {
            return new OrderDetail(source);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };

    /**
     * Holds a code and message pair as strings. Its only constructor is protected and reads from a
     * Parcel.
     */
    public static class FlagDriverPosition implements Parcelable {
        public String code;
        public String msg;

        protected FlagDriverPosition(Parcel in) {
            this.code = in.readString();
            this.msg = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.msg);
        }

        public static final Creator<FlagDriverPosition> CREATOR = new Creator<FlagDriverPosition>() {
            @Override
            public FlagDriverPosition createFromParcel(Parcel source) {
                return new FlagDriverPosition(source);
            }

            @Override
            public FlagDriverPosition[] newArray(int size) {
                return new FlagDriverPosition[size];
            }
        };
    }

    public static class Progress implements Parcelable {
        public String desc;
        public String time;
        public String operation;

        /**
         * Reads operation, time and desc, the reverse of their declaration order, matching
         * writeToParcel.
         */
        protected Progress(Parcel in) {
            this.operation = in.readString();
            this.time = in.readString();
            this.desc = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.operation);
            dest.writeString(this.time);
            dest.writeString(this.desc);
        }

        public static final Creator<Progress> CREATOR = new Creator<Progress>() {
            @Override
            public Progress createFromParcel(Parcel source) {
                return new Progress(source);
            }

            @Override
            public Progress[] newArray(int size) {
                return new Progress[size];
            }
        };
    }
}
