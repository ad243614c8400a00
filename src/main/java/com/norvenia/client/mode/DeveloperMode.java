/*
 * Holds developer settings: a port, a host status code, a log switch and a pass string. These
 * travel between Android components as a Parcelable, and the write and read methods handle all
 * four fields in the same order.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class DeveloperMode implements Parcelable{
    /***
     * 端口号
     */
    public int port;
    /**
     * The four constants are the values 0 to 3 meant for hostStatus. Its default of -1 matches
     * none of them.
     */
    public static final int HOSTSTATUS_HTTPS = 0;
    public static final int HOSTSTATUS_HTTP = 1;
    public static final int HOSTSTATUS_HTTP_TEST = 2;
    public static final int HOSTSTATUS_HTTP_TEST_INT = 3;
    public int hostStatus = -1;
    /**
     * 控制日志是否打印
     */
    public boolean openLog;

    public String pass;

    public DeveloperMode() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.port);
        dest.writeInt(this.hostStatus);
        // The boolean goes out as byte 1 or 0. The constructor turns any non-zero byte back into
        // true.
        dest.writeByte(this.openLog ? (byte) 1 : (byte) 0);
        dest.writeString(this.pass);
    }

    /**
     * Protected, so outside code gets instances from a Parcel through CREATOR.
     */
    protected DeveloperMode(Parcel in) {
        this.port = in.readInt();
        this.hostStatus = in.readInt();
        this.openLog = in.readByte() != 0;
        this.pass = in.readString();
    }

    public static final Creator<DeveloperMode> CREATOR = new Creator<DeveloperMode>() {
        @Override
        public DeveloperMode createFromParcel(Parcel source) {
            return new DeveloperMode(source);
        }

        @Override
        public DeveloperMode[] newArray(int size) {
            return new DeveloperMode[size];
        }
    };
}
