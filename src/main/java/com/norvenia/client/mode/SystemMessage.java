/*
 * Bundles nine message entries, each a pair of desc and value strings, and carries them across
 * parcels. writeToParcel writes each entry with writeParcelable, which records the class name
 * before the entry's own fields. The parcel constructor reads the nine entries back in the same
 * order, using MessageItem's class loader to resolve that name to its CREATOR. Reordering either
 * side, or adding a field to one side only, would put entries in the wrong fields.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemMessage implements Parcelable {

    public MessageItem order;
    public MessageItem balance;
    public MessageItem userScore;
    public MessageItem coupons;
    public MessageItem invoice;
    public MessageItem invited;
    public MessageItem favourite;
    public MessageItem notice;
    public MessageItem priceInfo;

    /**
     * Two strings per entry, written desc then value and read back in that order.
     */
    public static class MessageItem implements Parcelable {

        public String desc;
        public String value;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.desc);
            dest.writeString(this.value);
        }

        /**
         * CREATOR builds each entry through this constructor when an entry is read from a parcel.
         */
        protected MessageItem(Parcel in) {
            this.desc = in.readString();
            this.value = in.readString();
        }

        public static final Creator<MessageItem> CREATOR = new Creator<MessageItem>() {
            @Override
            public MessageItem createFromParcel(Parcel source) {
                return new MessageItem(source);
            }

            @Override
            public MessageItem[] newArray(int size) {
                return new MessageItem[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null marker and comes back null, so absent entries survive
        // the round trip as null.
        dest.writeParcelable(this.order, flags);
        dest.writeParcelable(this.balance, flags);
        dest.writeParcelable(this.userScore, flags);
        dest.writeParcelable(this.coupons, flags);
        dest.writeParcelable(this.invoice, flags);
        dest.writeParcelable(this.invited, flags);
        dest.writeParcelable(this.favourite, flags);
        dest.writeParcelable(this.notice, flags);
        dest.writeParcelable(this.priceInfo, flags);
    }

    protected SystemMessage(Parcel in) {
        // readParcelable needs a class loader that can see MessageItem; passing MessageItem's own
        // loader lets it resolve the class name that writeParcelable wrote.
        this.order = in.readParcelable(MessageItem.class.getClassLoader());
        this.balance = in.readParcelable(MessageItem.class.getClassLoader());
        this.userScore = in.readParcelable(MessageItem.class.getClassLoader());
        this.coupons = in.readParcelable(MessageItem.class.getClassLoader());
        this.invoice = in.readParcelable(MessageItem.class.getClassLoader());
        this.invited = in.readParcelable(MessageItem.class.getClassLoader());
        this.favourite = in.readParcelable(MessageItem.class.getClassLoader());
        this.notice = in.readParcelable(MessageItem.class.getClassLoader());
        this.priceInfo = in.readParcelable(MessageItem.class.getClassLoader());
    }

    public static final Creator<SystemMessage> CREATOR = new Creator<SystemMessage>() {
        @Override
        public SystemMessage createFromParcel(Parcel source) {
            return new SystemMessage(source);
        }

        @Override
        public SystemMessage[] newArray(int size) {
            return new SystemMessage[size];
        }
    };
}
