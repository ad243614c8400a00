/*
 * Holds share settings and moves them through parcels and into a ShareModule: an image, title,
 * link and content, a share count, two further URLs, and an op title and image. getShareModule
 * copies only the four share_ fields, so the count, the URLs and the op fields stay here. Two
 * objects are equal when descriptionUrl, share_title and share_content match, and hashCode uses
 * the same three fields. Sets and map keys therefore treat them by those fields alone.
 * writeToParcel and the parcel constructor handle all nine fields in one fixed order.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talririx.bean.ShareModule;

public class ShareInfoData implements Parcelable {

    /**
     * Public, and also reachable through its getter and setter; it is written first in the parcel.
     */
    public int shareCount;
    private String share_image;
    private String share_title;
    private String share_url;
    private String share_content;
    private String descriptionUrl;
    private String contentUrl;
    private String op_title;
    private String op_image;

    public ShareInfoData(){

    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public String getOp_image() {
        return op_image;
    }

    public String getOp_title() {
        return op_title;
    }

    public int getShareCount() {
        return shareCount;
    }

    /**
     * 转换为分享模块的分享设置
     * @return 分享模块的分享设置
     */
    public ShareModule getShareModule(){
        // Each call builds a fresh ShareModule from the current getters, so later setter calls on
        // this object do not change a module already returned.
        ShareModule shareModule = new ShareModule();
        shareModule.title = getShare_title();
        shareModule.content = getShare_content();
        shareModule.imageUrl = getShare_image();
        shareModule.url = getShare_url();
        return shareModule;
    }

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

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setDescriptionUrl(String descriptionUrl) {
        this.descriptionUrl = descriptionUrl;
    }

    public void setOp_image(String op_image) {
        this.op_image = op_image;
    }

    public void setOp_title(String op_title) {
        this.op_title = op_title;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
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

    @Override
    public String toString() {
        return "ShareInfoData{" +
                "shareCount=" + shareCount +
                ", share_image='" + share_image + '\'' +
                ", share_title='" + share_title + '\'' +
                ", share_url='" + share_url + '\'' +
                ", share_content='" + share_content + '\'' +
                ", descriptionUrl='" + descriptionUrl + '\'' +
                ", contentUrl='" + contentUrl + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) is false.
        if (!(o instanceof ShareInfoData)){
            return false;
        }
        // TextUtils.equals treats two nulls as equal, so two objects with all three fields null
        // are equal; other fields, such as share_url or shareCount, play no part.
        return (TextUtils.equals(this.descriptionUrl, ((ShareInfoData) o).descriptionUrl)
                && TextUtils.equals(this.share_title, ((ShareInfoData) o).share_title)
                && TextUtils.equals(this.share_content, ((ShareInfoData) o).share_content))
                ? true : false;
    }

    @Override
    public int hashCode() {
        // Mirrors equals by combining the same three fields with the 31 multiplier, with null
        // counting as 0, so equal objects always hash alike. Example: all three null gives
        // 31*(31*0+0)+0 = 0.
        int result = descriptionUrl != null ? descriptionUrl.hashCode() : 0;
        result = 31 * result + (share_title != null ? share_title.hashCode() : 0);
        result = 31 * result + (share_content != null ? share_content.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the parcel constructor field for field: count, image, title,
        // url, content, descriptionUrl, contentUrl, op_title, op_image.
        dest.writeInt(this.shareCount);
        dest.writeString(this.share_image);
        dest.writeString(this.share_title);
        dest.writeString(this.share_url);
        dest.writeString(this.share_content);
        dest.writeString(this.descriptionUrl);
        dest.writeString(this.contentUrl);
        dest.writeString(this.op_title);
        dest.writeString(this.op_image);
    }

    protected ShareInfoData(Parcel in) {
        this.shareCount = in.readInt();
        this.share_image = in.readString();
        this.share_title = in.readString();
        this.share_url = in.readString();
        this.share_content = in.readString();
        this.descriptionUrl = in.readString();
        this.contentUrl = in.readString();
        this.op_title = in.readString();
        this.op_image = in.readString();
    }

    public static final Parcelable.Creator<ShareInfoData> CREATOR = new Parcelable.Creator<ShareInfoData>() {
        @Override
        public ShareInfoData createFromParcel(Parcel source) {
            return new ShareInfoData(source);
        }

        @Override
        public ShareInfoData[] newArray(int size) {
            return new ShareInfoData[size];
        }
    };
}
