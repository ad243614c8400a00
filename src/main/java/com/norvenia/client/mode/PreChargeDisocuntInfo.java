/*
 * Carries a validity flag and two lists across Android parcels: discount tiers and info messages.
 * The outer writeToParcel writes both lists as typed lists and then the flag. The parcel
 * constructor reads them back in that same order through each nested class's CREATOR. Each nested
 * class also writes and reads its own fields in matching order. Changing the order or set of
 * fields on one side without the other would misalign every later read.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PreChargeDisocuntInfo implements Parcelable {
    /**
     * Instances come from parcels: CREATOR calls the protected parcel constructor for each one.
     */
    public static final Creator<PreChargeDisocuntInfo> CREATOR = new Creator<PreChargeDisocuntInfo>() {
        @Override
        public PreChargeDisocuntInfo createFromParcel(Parcel in) {
            return new PreChargeDisocuntInfo(in);
        }

        @Override
        public PreChargeDisocuntInfo[] newArray(int size) {
            return new PreChargeDisocuntInfo[size];
        }
    };
    /**
     * An int the code stores and passes on without interpreting; it is written and read after both
     * lists.
     */
    private int valid;

    /**
     * The initial empty lists are replaced by whatever the parcel holds, and createTypedArrayList
     * returns null when a null list was written, so after unparcelling these getters may return
     * null.
     */
    private List<PreChargeDiscountClass> PreChargeDiscount = new ArrayList<>();
    private List<PreChargeInfoClass> PreChargeInfo = new ArrayList<>();
    public Data data;

    /**
     * Reads in the write order: discount list, info list, then valid.
     */
    protected PreChargeDisocuntInfo(Parcel in) {
        PreChargeDiscount = in.createTypedArrayList(PreChargeDiscountClass.CREATOR);
        PreChargeInfo = in.createTypedArrayList(PreChargeInfoClass.CREATOR);
        valid = in.readInt();
    }

    /**
     * Returns the stored list itself, so changes made through it, such as toggling selected on an
     * entry, show in this object and in its next writeToParcel.
     */
    public List<PreChargeDiscountClass> getPreChargeDiscount() {
        return PreChargeDiscount;
    }

    public List<PreChargeInfoClass> getPreChargeInfo() {
        return PreChargeInfo;
    }

    public int getValid() {
        return valid;
    }

    public class Data {
        public String desc;
    }

    public static class PreChargeDiscountClass implements Parcelable
    {
        public static final Parcelable.Creator<PreChargeDiscountClass> CREATOR = new Parcelable.Creator<PreChargeDiscountClass>() {

            @Override
            public PreChargeDiscountClass createFromParcel(Parcel source)
            {
                return new PreChargeDiscountClass(source);
            }

            @Override
            public PreChargeDiscountClass[] newArray(int size)
            {
                return new PreChargeDiscountClass[size];
            }
        };
        /**
         * The charge amount and discount are kept as the strings received and are never parsed
         * here.
         */
        private String chargeMoney;
        private String discount;
        private boolean selected;

        protected PreChargeDiscountClass(Parcel in) {
            chargeMoney = in.readString();
            discount = in.readString();
            // The boolean travels as an int: 1 reads as true and any other value as false,
            // matching the 1 or 0 written in writeToParcel.
            selected = in.readInt()==1;
        }

        public String getChargeMoney()
        {
            return chargeMoney;
        }

        public String getDiscount()
        {
            return discount;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * selected is mutable and is carried through parcels, so a selection set before parcelling
         * is still set on the copy rebuilt from the parcel.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String toString() {
            return "PreChargeDiscountClass [chargeMoney=" + chargeMoney + ", discount=" + discount + "]";
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(chargeMoney);
            dest.writeString(discount);
            dest.writeInt(selected?1:0);
        }
    }

    public static class PreChargeInfoClass implements Parcelable
    {
        public static final Parcelable.Creator<PreChargeInfoClass> CREATOR = new Parcelable.Creator<PreChargeInfoClass>() {

            @Override
            public PreChargeInfoClass createFromParcel(Parcel source)
            {
                return new PreChargeInfoClass(source);
            }

            @Override
            public PreChargeInfoClass[] newArray(int size)
            {
                return new PreChargeInfoClass[size];
            }
        };
        private String msg;

        protected PreChargeInfoClass(Parcel in) {
            msg = in.readString();
        }

        public String getMsg()
        {
            return msg;
        }

        @Override
        public String toString() {
            return "PreChargeInfoClass [msg=" + msg + "]";
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(msg);
        }
    }

    @Override
    public String toString() {
        // Lists print through the nested toString methods, for example "[PreChargeInfoClass
        // [msg=...]]".
        return "PreChargeDisocuntInfo [PreChargeDiscountClass=" + PreChargeDiscount + ", PreChargeInfoClass=" + PreChargeInfo + ", valid="
                + valid + "]";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // A typed list is written as a length (-1 for null) followed by each element's own
        // writeToParcel, with no class name, so the reader must pass the matching CREATOR.
        dest.writeTypedList(PreChargeDiscount);
        dest.writeTypedList(PreChargeInfo);
        dest.writeInt(valid);
    }
}
