package com.qualerix.commonlibrary.bean;

/**
 * Generic response envelope: errCode and errMsg describe the outcome, and data holds the payload
 * of type T. Same shape as com.lordara.readsdk.bean.BaseResponse.
 */
public class Response<T> {

    public int errCode;
    public String errMsg;
    public T data;

    public T getData() {
        return data;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
