/*
 * Holds a dispatch response made of two driver lists plus a message, a hint message and an
 * interval, and moves it between Android components as a Parcel. The outer object writes each list
 * with writeTypedList, which calls each element's own writeToParcel, and reads the lists back
 * through the matching CREATOR, so the read and write orders of all three classes must stay in
 * step. AccountDriver adds equality keyed on did and a comparator that ranks drivers by their
 * numeric score string. AmbientDriver carries only an id, a car type and coordinate strings.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class DispatchDriverMode implements Parcelable {
    /**
     * Both lists start empty so the Parcel constructor has a list to fill; the setters below can
     * replace them with any list the caller passes.
     */
    List<AmbientDriver> driverlist = new ArrayList<AmbientDriver>();
    List<AccountDriver> accountlist = new ArrayList<AccountDriver>();
    private String message;

    private String hint_message;

    private int interval;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data is positional, so
     * swapping two reads here without the matching writes would put values in the wrong fields or
     * misread the lists.
     */
    public DispatchDriverMode(Parcel parcel) {
        // readTypedList fills the list created by the field initializer, which has already run
        // before this constructor body.
        parcel.readTypedList(this.driverlist, AmbientDriver.CREATOR);
        parcel.readTypedList(this.accountlist, AccountDriver.CREATOR);
        this.message = parcel.readString();
        this.hint_message = parcel.readString();
        this.interval = parcel.readInt();
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits show up in this object and
     * in what writeToParcel later sends; getDriverlist behaves the same way.
     */
    public List<AccountDriver> getAccountDriverList() {
        return this.accountlist;
    }

    public final List<AmbientDriver> getDriverlist() {
        return this.driverlist;
    }

    public String getHint_message() {
        return this.hint_message;
    }

    public int getInterval() {
        return this.interval;
    }

    public String getMessage() {
        return this.message;
    }

    public void setAccountDriverList(List<AccountDriver> accountlist) {
        this.accountlist = accountlist;
    }

    public final void setDriverlist(List<AmbientDriver> driverlist) {
        this.driverlist = driverlist;
    }

    public void setHint_message(String hint_message) {
        this.hint_message = hint_message;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Each list is printed through its own toString, which in turn calls each element's
        // toString.
        return "DispatchDriverMode{driverlist=" + this.driverlist +", accountlist="+this.accountlist+ ", message='" + this.message + '\'' + ", hint_message='" + this.hint_message + '\'' + ", interval=" + this.interval + '}';
    }

    /**
     * Zero reports that no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList calls writeToParcel on each element, so the layout of each list entry is set
     * by AccountDriver or AmbientDriver.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(this.driverlist);
        parcel.writeTypedList(this.accountlist);
        parcel.writeString(this.message);
        parcel.writeString(this.hint_message);
        parcel.writeInt(this.interval);
    }

    /**
     * The Android Parcelable mechanism looks up this static field by name to rebuild objects;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<DispatchDriverMode> CREATOR = new Creator<DispatchDriverMode>() {
        @Override
        public DispatchDriverMode createFromParcel(Parcel parcel) {
            return new DispatchDriverMode(parcel);
        }

        @Override
        public DispatchDriverMode[] newArray(int i) {
            return new DispatchDriverMode[i];
        }
    };

    /**
     * A candidate driver whose display details are all stored as strings; its only constructor is
     * private and takes a Parcel, so instances come through CREATOR and are then adjusted through
     * setters.
     */
    public static class AccountDriver implements Parcelable {
        private String arrive_time;
        private String carDetail;
        private String carType;
        private String comment;
        private String did;
        private String distance;
        private String favourite;
        private String image;
        private String name;
        private String order_count;
        private String driverLevel;
        private String score;
        private List<String> tags;
        
        /**
         * Reads carType before carDetail, which differs from the field declarations but matches
         * writeToParcel. Keep the two sequences aligned when adding a field, with score and tags
         * last.
         */
        private AccountDriver(Parcel parcel) {
            this.arrive_time = parcel.readString();
            this.carType = parcel.readString();
            this.carDetail = parcel.readString();
            this.comment = parcel.readString();
            this.did = parcel.readString();
            this.distance = parcel.readString();
            this.favourite = parcel.readString();
            this.image = parcel.readString();
            this.name = parcel.readString();
            this.order_count = parcel.readString();
            this.driverLevel = parcel.readString();
            score = parcel.readString();
            // createStringArrayList builds a new ArrayList from the parcel's entries, pairing with
            // writeStringList in writeToParcel.
            tags = parcel.createStringArrayList();
        }

        /**
         * Equality depends only on did. When the other driver's did is null, the result is false
         * unless it is this same object.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if ((other == null) || (!(other instanceof AccountDriver))) {
                return false;
            }
            AccountDriver otherDriver = (AccountDriver) other;
            // The comparison runs on the other driver's did, so a null did on this side yields
            // false instead of throwing.
            if (otherDriver.getDid() != null)
                return otherDriver.getDid().equals(getDid());
            return false;
        }

        /**
         * Hashes only did, matching equals: two drivers with the same did share a hash code, so
         * they collide as HashSet or HashMap keys, and a null did hashes to 0.
         */
        public int hashCode() {
            return this.did != null ? this.did.hashCode() : 0;
        }

        public String getArrive_time() {
            return this.arrive_time;
        }

        public String getCarDetail() {
            return this.carDetail;
        }

        public String getCarType() {
            return this.carType;
        }

        public String getComment() {
            return this.comment;
        }

        public String getDid() {
            return this.did;
        }

        public String getDistance() {
            return this.distance;
        }

        public String getDriverLevel() {
            return this.driverLevel;
        }

        public String getFarovite() {
            return this.favourite;
        }

        public String getImage() {
            return this.image;
        }

        public String getName() {
            return this.name;
        }

        public String getOrder_count() {
            return this.order_count;
        }

        public String getScore() {
            return this.score;
        }

        public List<String> getTags() {
            return this.tags;
        }

        public void setArrive_time(String arrive_time) {
            this.arrive_time = arrive_time;
        }

        public void setCarDetail(String carDetail) {
            this.carDetail = carDetail;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDriverLevel(String driverLevel) {
            this.driverLevel = driverLevel;
        }

        public void setFarovite(String favourite) {
            this.favourite = favourite;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public String toString() {
            return "AccountDriver{arrive_time='" + this.arrive_time + '\'' + ", carType='" + this.carType + '\'' + ", carDetail='" + this.carDetail + '\'' + ", comment='" + this.comment + '\'' + ", did='" + this.did + '\'' + ", distance='" + this.distance + '\'' + ", favourite='" + this.favourite + '\'' + ", image='" + this.image + '\'' + ", name='" + this.name + '\'' + ", order_count='" + this.order_count + '\'' + ", driverLevel='" + this.driverLevel + '\'' + ", tags=" + this.tags + ", score='" + this.score + '\'' + '}';
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.arrive_time);
            parcel.writeString(this.carType);
            parcel.writeString(this.carDetail);
            parcel.writeString(this.comment);
            parcel.writeString(this.did);
            parcel.writeString(this.distance);
            parcel.writeString(this.favourite);
            parcel.writeString(this.image);
            parcel.writeString(this.name);
            parcel.writeString(this.order_count);
            parcel.writeString(this.driverLevel);
            parcel.writeString(score);
            parcel.writeStringList(tags);
        }

        /** Orders drivers by score, highest first; unparsable scores sort last and compare as equal. */
        public static class AccountDriverComparator implements Comparator<DispatchDriverMode.AccountDriver> {

            public int compare(DispatchDriverMode.AccountDriver driver, DispatchDriverMode.AccountDriver otherDriver) {
                // A null element compares as equal to anything instead of throwing, so a list
                // containing nulls can still be sorted.
                if ((driver == null) || (otherDriver == null)) {
                    return 0;
                }
                // Decimal scores such as "4.5" are compared by value. A null or empty score sorts
                // after every parsable one.
                double score = parseScore(driver.score);
                double otherScore = parseScore(otherDriver.score);
                // Descending order: scores 80 and 95 give a positive result, so the 95 driver sorts
                // first.
                return Double.compare(otherScore, score);
            }

            /**
             * Any exception maps to negative infinity, including the NullPointerException from a
             * null string and the NumberFormatException from text like "" or "abc", and
             * Double.compare treats two negative infinities as equal. The text "NaN" does parse,
             * and Double.compare ranks NaN above every number, so with the reversed arguments such
             * a driver sorts first.
             */
            private static double parseScore(String score) {
                try {
                    return Double.parseDouble(score);
                } catch (Exception e) {
                    return Double.NEGATIVE_INFINITY;
                }
            }
        }


        public static final Creator<AccountDriver> CREATOR = new Creator<AccountDriver>() {
            @Override
            public AccountDriver createFromParcel(Parcel parcel) {
                return new AccountDriver(parcel);
            }

            @Override
            public AccountDriver[] newArray(int i) {
                return new AccountDriver[i];
            }
        };
    }

    /**
     * A nearby driver's position record whose four string fields are parceled in declaration
     * order; lat and lng stay strings and this class never parses them.
     */
    public static class AmbientDriver implements Parcelable {
        private String id;
        private String carType;
        private String lat;
        private String lng;

        private AmbientDriver(Parcel parcel) {
            this.id = parcel.readString();
            this.carType = parcel.readString();
            this.lat = parcel.readString();
            this.lng = parcel.readString();
        }

        public String getCarType() {
            return this.carType;
        }

        public String getId() {
            return this.id;
        }

        public String getLat() {
            return this.lat;
        }

        public String getLng() {
            return this.lng;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String toString() {
            return "AmbientDriver [id=" + this.id + ", carType=" + this.carType + ", lat=" + this.lat + ", lng=" + this.lng + "]";
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.id);
            parcel.writeString(this.carType);
            parcel.writeString(this.lat);
            parcel.writeString(this.lng);
        }


        public static final Creator<AmbientDriver> CREATOR = new Creator<AmbientDriver>() {
            @Override
            public AmbientDriver createFromParcel(Parcel parcel) {
                return new AmbientDriver(parcel);
            }

            @Override
            public AmbientDriver[] newArray(int i) {
                return new AmbientDriver[i];
            }
        };
    }

}
