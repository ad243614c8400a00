/*
 * Holds a user's account summary in string fields: balance, invoice total, name, phone, id, counts
 * of coupons and favourite drivers, orders awaiting comment or payment, and unread notices. It
 * also holds a list of WaplistEntity link-and-share entries and two int VIP values. The class can
 * travel as a Java Serializable or as an Android Parcelable. writeToParcel and the Parcel
 * constructor walk the same thirteen values in the same order, and the nested list is written
 * through WaplistEntity's own parcel code, so the whole graph flattens into one Parcel. A new
 * field must be appended to both methods at the same position, or every later read shifts.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Amounts and counts such as the balance, invoice total and coupon count are kept as String, so no
 * numeric check or conversion happens here. The only declared constructor reads from a Parcel.
 */
public class User implements Serializable,Parcelable {

    private String AccountBalance;
    private String totalInvoice;
    private String TrueName;
    private String Telephone;
    private String id;
    private String couponsCount;
    private String favouriteDriverCount;
    private String toCommentOrder;
    private String toPayOrder;
    private String unreadNotice;
    /**
     * May be null. A parcel round trip keeps null as null and turns any other list into an
     * ArrayList of rebuilt entries.
     */
    private List<WaplistEntity> waplist;
    private int vipLevel;//用户等级

    public int getVipTips() {
        return vipTips;
    }

    public void setVipTips(int vipTips) {
        this.vipTips = vipTips;
    }

    /**
     * Declared apart from vipLevel but parceled right after it, as the last value in the stream.
     */
    private int vipTips;

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getAccountBalance() {
        return AccountBalance;
    }

    public String getCouponsCount() {
        return couponsCount;
    }

    public String getFavouriteDriverCount() {
        return favouriteDriverCount;
    }

    public String getId() {
        return id;
    }

    public String getTelephone() {
        return Telephone;
    }

    public String getToCommentOrder() {
        return toCommentOrder;
    }

    public String getToPayOrder() {
        return toPayOrder;
    }

    public String getTotalInvoice() {
        return totalInvoice;
    }

    public String getTrueName() {
        return TrueName;
    }

    public String getUnreadNotice() {
        return unreadNotice;
    }

    public List<WaplistEntity> getWaplist() {
        return waplist;
    }

    public void setAccountBalance(String AccountBalance) {
        this.AccountBalance = AccountBalance;
    }

    public void setCouponsCount(String couponsCount) {
        this.couponsCount = couponsCount;
    }

    public void setFavouriteDriverCount(String favouriteDriverCount) {
        this.favouriteDriverCount = favouriteDriverCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public void setToCommentOrder(String toCommentOrder) {
        this.toCommentOrder = toCommentOrder;
    }

    public void setToPayOrder(String toPayOrder) {
        this.toPayOrder = toPayOrder;
    }

    public void setTotalInvoice(String totalInvoice) {
        this.totalInvoice = totalInvoice;
    }

    public void setTrueName(String TrueName) {
        this.TrueName = TrueName;
    }

    public void setUnreadNotice(String unreadNotice) {
        this.unreadNotice = unreadNotice;
    }

    public void setWaplist(List<WaplistEntity> waplist) {
        this.waplist = waplist;
    }

    /**
     * AccountBalance and totalInvoice are printed without quotes while the other strings are
     * quoted. waplist prints through List.toString and so through each entry's own toString.
     */
    @Override
    public String toString() {
        return "User{" +
                "AccountBalance=" + AccountBalance +
                ", totalInvoice=" + totalInvoice +
                ", TrueName='" + TrueName + '\'' +
                ", Telephone='" + Telephone + '\'' +
                ", id='" + id + '\'' +
                ", couponsCount='" + couponsCount + '\'' +
                ", favouriteDriverCount='" + favouriteDriverCount + '\'' +
                ", toCommentOrder='" + toCommentOrder + '\'' +
                ", toPayOrder='" + toPayOrder + '\'' +
                ", unreadNotice='" + unreadNotice + '\'' +
                ", waplist=" + waplist +
                '}';
    }


    /**
     * One link entry in the user's waplist: a title and url, plus the title, text, image and url
     * used when it is shared. It parcels itself through CREATOR, which is what lets User write the
     * list with writeTypedList and read it back with createTypedArrayList.
     */
    public static class WaplistEntity implements Serializable,Parcelable {

        private String share_content;
        private String title;
        private String url;
        private String share_title;
        private String share_image;
        private String share_url;

        public String getShare_content() {
            return share_content;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "WaplistEntity{" +
                    "share_content='" + share_content + '\'' +
                    ", title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    ", share_title='" + share_title + '\'' +
                    ", share_image='" + share_image + '\'' +
                    ", share_url='" + share_url + '\'' +
                    '}';
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the six strings in an order that differs from the field declarations: title and
         * url first, then share_title, share_content, share_image and share_url. The Parcel
         * constructor must read them in exactly this order. A null string is written as null and
         * read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.url);
            dest.writeString(this.share_title);
            dest.writeString(this.share_content);
            dest.writeString(this.share_image);
            dest.writeString(this.share_url);
        }

        /**
         * Android looks up this public static field by the name CREATOR when unparceling a
         * WaplistEntity, including from User's createTypedArrayList call.
         */
        public static final Parcelable.Creator<WaplistEntity> CREATOR = new Parcelable.Creator<WaplistEntity>() {
            @Override
            public WaplistEntity createFromParcel(Parcel source) {
                return new WaplistEntity(source);
            }

            @Override
            public WaplistEntity[] newArray(int size) {
                return new WaplistEntity[size];
            }
        };

        /**
         * Being protected and the sole declared constructor, it is reached from other packages
         * through CREATOR.
         */
        protected WaplistEntity(Parcel in) {
            this.title = in.readString();
            this.url = in.readString();
            this.share_title = in.readString();
            this.share_content = in.readString();
            this.share_image = in.readString();
            this.share_url = in.readString();
        }
    }


    /**
     * Android looks this up by name for User. newArray only allocates an array of the given size
     * filled with nulls.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is fixed: ten strings, then the waplist, then vipLevel and vipTips. flags is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.AccountBalance);
        dest.writeString(this.totalInvoice);
        dest.writeString(this.TrueName);
        dest.writeString(this.Telephone);
        dest.writeString(this.id);
        dest.writeString(this.couponsCount);
        dest.writeString(this.favouriteDriverCount);
        dest.writeString(this.toCommentOrder);
        dest.writeString(this.toPayOrder);
        dest.writeString(this.unreadNotice);
        // writeTypedList writes the size, or -1 for a null list, and then each entry through its
        // own writeToParcel without a class name. That is why the reader must name
        // WaplistEntity.CREATOR explicitly.
        dest.writeTypedList(this.waplist);
        dest.writeInt(this.vipLevel);
        dest.writeInt(this.vipTips);
    }

    /**
     * Mirrors writeToParcel step for step. A Parcel carries values by position, not by name, so
     * reading in any other order would put values into the wrong fields without raising an error.
     */
    protected User(Parcel in) {
        this.AccountBalance = in.readString();
        this.totalInvoice = in.readString();
        this.TrueName = in.readString();
        this.Telephone = in.readString();
        this.id = in.readString();
        this.couponsCount = in.readString();
        this.favouriteDriverCount = in.readString();
        this.toCommentOrder = in.readString();
        this.toPayOrder = in.readString();
        this.unreadNotice = in.readString();
        // A stored size of -1 comes back as null and 0 as an empty ArrayList. For example, a list
        // of two entries is rebuilt as a new ArrayList holding two new WaplistEntity objects.
        this.waplist = in.createTypedArrayList(WaplistEntity.CREATOR);
        this.vipLevel = in.readInt();
        this.vipTips = in.readInt();
    }
}
