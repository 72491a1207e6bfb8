/*
 * Carries five string fields for a push message and implements Android's Parcelable so the object
 * can be flattened into a Parcel and rebuilt. writeToParcel and the Parcel constructor handle the
 * fields in the same order, because a Parcel is read back by position. KEY_NOTIFICATION_MESSAGE is
 * a shared string constant that this class itself does not use.
 */
package com.velroza.yxb.bean.http;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送额外参数对象
 */
public class PushExtraInfo implements Parcelable {

    public static final String KEY_NOTIFICATION_MESSAGE = "notification_message";

    private String businessCode;
    private String pageCode;
    private String pageParam;
    private String pageUri;
    private String alert;

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getPageParam() {
        return pageParam;
    }

    public void setPageParam(String pageParam) {
        this.pageParam = pageParam;
    }

    public String getPageUri() {
        return pageUri;
    }

    public void setPageUri(String pageUri) {
        this.pageUri = pageUri;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are placed in the
        // Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract for the protected constructor below. A new field must
        // be added at the same position in both places, or every later field is read into the
        // wrong slot.
        dest.writeString(this.businessCode);
        dest.writeString(this.pageCode);
        dest.writeString(this.pageParam);
        dest.writeString(this.pageUri);
        dest.writeString(this.alert);
    }

    public PushExtraInfo() {
    }

    protected PushExtraInfo(Parcel in) {
        this.businessCode = in.readString();
        this.pageCode = in.readString();
        this.pageParam = in.readString();
        this.pageUri = in.readString();
        this.alert = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances. newArray only
     * allocates an array of the given size with every slot null.
     */
    public static final Creator<PushExtraInfo> CREATOR = new Creator<PushExtraInfo>() {
        @Override
        public PushExtraInfo createFromParcel(Parcel source) {
            return new PushExtraInfo(source);
        }

        @Override
        public PushExtraInfo[] newArray(int size) {
            return new PushExtraInfo[size];
        }
    };

}
