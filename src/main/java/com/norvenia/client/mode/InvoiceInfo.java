/*
 * Holds one invoice record, with ids, a money string and receiver details, and parcels its
 * thirteen fields so it can move between Android components. Instances come from CREATOR, which
 * calls the protected Parcel constructor, and are then changed through setters. writeToParcel
 * emits the fields in the same order the constructor reads them.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceInfo implements Parcelable {
    private int id;
    private int uid;
    /**
     * invoiceMoney and time are kept as plain strings; this class neither parses nor formats them.
     */
    private String invoiceMoney;
    private String invoiceName;
    private String invoiceDetail;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    private String time;
    /**
     * iStatus and Status are independent: one is an int and the other a String, each is parceled
     * and set on its own, and nothing here keeps them consistent.
     */
    private int iStatus;
    private String Status;
    private String expressInfo;
    private String iNumber;

    /**
     * Protected, so outside this package only subclasses can call it, and other code gets
     * instances through CREATOR. Reads must follow writeToParcel one for one: the three ints sit
     * at positions one, two and ten, and reading a string where an int was written would shift
     * every later field.
     */
    protected InvoiceInfo(Parcel in) {
        id = in.readInt();
        uid = in.readInt();
        invoiceMoney = in.readString();
        invoiceName = in.readString();
        invoiceDetail = in.readString();
        receiverName = in.readString();
        receiverPhone = in.readString();
        receiverAddress = in.readString();
        time = in.readString();
        iStatus = in.readInt();
        Status = in.readString();
        expressInfo = in.readString();
        iNumber = in.readString();
    }

    /**
     * Strings may be null; writeString records that and readString returns null again, so getters
     * can return null for any string field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(uid);
        dest.writeString(invoiceMoney);
        dest.writeString(invoiceName);
        dest.writeString(invoiceDetail);
        dest.writeString(receiverName);
        dest.writeString(receiverPhone);
        dest.writeString(receiverAddress);
        dest.writeString(time);
        dest.writeInt(iStatus);
        dest.writeString(Status);
        dest.writeString(expressInfo);
        dest.writeString(iNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework finds this static field by name when unparceling; newArray allocates
     * an empty array for typed-array reads.
     */
    public static final Creator<InvoiceInfo> CREATOR = new Creator<InvoiceInfo>() {
        @Override
        public InvoiceInfo createFromParcel(Parcel in) {
            return new InvoiceInfo(in);
        }

        @Override
        public InvoiceInfo[] newArray(int size) {
            return new InvoiceInfo[size];
        }
    };

    public String getExpressInfo() {
        return expressInfo;
    }

    public int getId() {
        return id;
    }

    public String getInvoiceDetail() {
        return invoiceDetail;
    }

    public String getInvoiceMoney() {
        return invoiceMoney;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getStatus() {
        return Status;
    }

    public String getTime() {
        return time;
    }

    public int getUid() {
        return uid;
    }

    public String getiNumber() {
        return iNumber;
    }

    public int getiStatus() {
        return iStatus;
    }

    public void setExpressInfo(String expressInfo) {
        this.expressInfo = expressInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvoiceDetail(String invoiceDetail) {
        this.invoiceDetail = invoiceDetail;
    }

    public void setInvoiceMoney(String invoiceMoney) {
        this.invoiceMoney = invoiceMoney;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setiNumber(String iNumber) {
        this.iNumber = iNumber;
    }

    public void setiStatus(int iStatus) {
        this.iStatus = iStatus;
    }

}
