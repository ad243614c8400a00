/*
 * A question and answer pair passed between screens as a Parcelable. It has no setters, so the
 * no-argument constructor leaves both fields null and only the Parcel constructor fills them here.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One question and answer of a ServiceGroupBean.
 */
public class ServiceItem implements Parcelable {

    private String question;

    private String answer;

    public ServiceItem() {
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads them back: question, then answer.
        dest.writeString(this.question);
        dest.writeString(this.answer);
    }

    protected ServiceItem(Parcel in) {
        this.question = in.readString();
        this.answer = in.readString();
    }

    public static final Creator<ServiceItem> CREATOR = new Creator<ServiceItem>() {
        @Override
        public ServiceItem createFromParcel(Parcel source) {
            return new ServiceItem(source);
        }

        @Override
        public ServiceItem[] newArray(int size) {
            return new ServiceItem[size];
        }
    };
}
