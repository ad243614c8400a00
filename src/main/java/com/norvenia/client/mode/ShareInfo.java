/*
 * Holds the image, title, content text and link for a share, and passes them through parcels as
 * four strings in a fixed order.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareInfo  implements Parcelable {
    /**
     * The fields are public and filled directly; any left unset stay null and are written as null
     * strings.
     */
    public ShareInfo(){

    }

    public String userShareImage;

    public String userShareTitle;

    public String userShareContent;

    public String shareUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userShareImage);
        dest.writeString(this.userShareTitle);
        dest.writeString(this.userShareContent);
        // shareUrl is written last and must also be read last in the parcel constructor, or the
        // strings shift into the wrong fields.
        dest.writeString(shareUrl);
    }

    protected ShareInfo(Parcel in) {
        this.userShareImage = in.readString();
        this.userShareTitle = in.readString();
        this.userShareContent = in.readString();
        this.shareUrl = in.readString();
    }

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel source) {
            return new ShareInfo(source);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
}
