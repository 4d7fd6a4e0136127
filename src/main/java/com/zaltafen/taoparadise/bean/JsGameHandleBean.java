/*
 * Carries an error code, an error message and a JsShowAdBean of parameters. It can be built in one
 * step with the three-argument constructor or field by field through setters, and it can be sent
 * through a Parcel. The nested params are written with writeParcelable, which records their class
 * name so JsShowAdBean's own CREATOR rebuilds them on read.
 */
package com.zaltafen.taoparadise.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JsGameHandleBean implements Parcelable {

    private String errMsg;
    private int errCode;
    private JsShowAdBean params;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public JsShowAdBean getParams() {
        return params;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setParams(JsShowAdBean params) {
        this.params = params;
    }


    public JsGameHandleBean() {
    }

    /**
     * Arguments come as code, message, params, while the Parcel holds the message first; that
     * order matters only to callers of this constructor.
     */
    public JsGameHandleBean(int errCode, String errMsg, JsShowAdBean params) {
        this.errMsg = errMsg;
        this.errCode = errCode;
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.errMsg);
        dest.writeInt(this.errCode);
        dest.writeParcelable(this.params, flags);
    }

    protected JsGameHandleBean(Parcel in) {
        this.errMsg = in.readString();
        this.errCode = in.readInt();
        // The class loader lets the Parcel find JsShowAdBean's CREATOR; params written as null
        // come back as null.
        this.params = in.readParcelable(JsShowAdBean.class.getClassLoader());
    }

    public static final Creator<JsGameHandleBean> CREATOR = new Creator<JsGameHandleBean>() {
        @Override
        public JsGameHandleBean createFromParcel(Parcel source) {
            return new JsGameHandleBean(source);
        }

        @Override
        public JsGameHandleBean[] newArray(int size) {
            return new JsGameHandleBean[size];
        }
    };
}
