/*
 * Describes a price table for parcel transport: a note string, a list of titles and a list of
 * named entries. Each entry holds a grid of price cells as a list of rows. PriceDescription writes
 * its note, its entries and its titles. Each entry writes its name and then its grid: the row
 * count first, then each row as a typed list of cells. Each parcel constructor reads fields back
 * in exactly the order its writeToParcel wrote them, so a new field must go in at the same
 * position on both sides.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PriceDescription implements Parcelable{

    private String ps;
    private List<ContentEntity> content;
    /**
     * Titles travel as a plain string list, and createStringArrayList yields null if a null list
     * was written.
     */
    private List<String> title;

    protected PriceDescription(Parcel in) {
        ps = in.readString();
        // Each entry is rebuilt by the ContentEntity parcel constructor, with its name and price table.
        content = in.createTypedArrayList(ContentEntity.CREATOR);
        title = in.createStringArrayList();
    }

    /**
     * The getters return the stored lists themselves, not copies, so edits made through them
     * change this object and what it writes next.
     */
    public List<ContentEntity> getContent() {
        return content;
    }

    public String getPs() {
        return ps;
    }

    public List<String> getTitle() {
        return title;
    }

    public void setContent(List<ContentEntity> content) {
        this.content = content;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "PriceDescription{" +
                "content=" + content +
                ", ps='" + ps + '\'' +
                ", title=" + title +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ps);
        dest.writeTypedList(content);
        dest.writeStringList(title);
    }

    public static class ContentEntity implements Parcelable {
        public static final Creator<ContentEntity> CREATOR = new Creator<ContentEntity>() {
            @Override
            public ContentEntity createFromParcel(Parcel in) {
                return new ContentEntity(in);
            }

            @Override
            public ContentEntity[] newArray(int size) {
                return new ContentEntity[size];
            }
        };

        private String name;
        private List<List<PriceEntity>> price;

        // The name is followed by the row count (-1 for a null table) and then each row.
        protected ContentEntity(Parcel in) {
            name = in.readString();
            // Example: a grid with two rows of 3 and 1 cells was written as 2, then [3, cell,
            // cell, cell], then [1, cell]; here rows is 2 and the loop reads two typed lists. A
            // null row inside the grid was written as -1 and comes back as null.
            int rows = in.readInt();
            // A negative count, which is written only for a null grid, skips the loop and leaves
            // price null rather than an empty list.
            if (rows >= 0) {
                // Sized to the row count up front, since the number of rows is known before any
                // are read.
                price = new ArrayList<List<PriceEntity>>(rows);
                for (int i = 0; i < rows; i++) {
                    price.add(in.createTypedArrayList(PriceEntity.CREATOR));
                }
            }
        }

        public String getName() {
            return name;
        }

        /**
         * Read back from a parcel row by row; null if it was null when written.
         */
        public List<List<PriceEntity>> getPrice() {
            return price;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(List<List<PriceEntity>> price) {
            this.price = price;
        }

        @Override
        public String toString() {
            return "ContentEntity{" +
                    "name='" + name + '\'' +
                    ", price=" + price +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            // This -1 marker is what the constructor's rows >= 0 test checks; writing 0 instead
            // would turn a null grid into an empty one on read.
            if (price == null) {
                dest.writeInt(-1);
            } else {
                dest.writeInt(price.size());
                for (List<PriceEntity> row : price) {
                    // Each row is written as its length and then each cell through
                    // PriceEntity.writeToParcel, which is what createTypedArrayList with
                    // PriceEntity.CREATOR expects on read.
                    dest.writeTypedList(row);
                }
            }
        }

        public static class PriceEntity implements Parcelable{
            public static final Creator<PriceEntity> CREATOR = new Creator<PriceEntity>() {
                @Override
                public PriceEntity createFromParcel(Parcel in) {
                    return new PriceEntity(in);
                }

                @Override
                public PriceEntity[] newArray(int size) {
                    return new PriceEntity[size];
                }
            };

            private String desc;
            private String number;
            private String unit;
            private String text;

            /**
             * Four strings in the fixed order desc, number, unit, text. Any of them may be null,
             * since readString returns null for a null string that was written.
             */
            protected PriceEntity(Parcel in) {
                desc = in.readString();
                number = in.readString();
                unit = in.readString();
                text = in.readString();
            }

            public String getDesc() {
                return desc;
            }

            public String getNumber() {
                return number;
            }

            public String getText() {
                return text;
            }

            public String getUnit() {
                return unit;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            @Override
            public String toString() {
                return "PriceEntity{" +
                        "desc='" + desc + '\'' +
                        ", number='" + number + '\'' +
                        ", unit='" + unit + '\'' +
                        ", text='" + text + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(desc);
                dest.writeString(number);
                dest.writeString(unit);
                dest.writeString(text);
            }
        }
    }
}
