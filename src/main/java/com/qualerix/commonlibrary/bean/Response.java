package com.qualerix.commonlibrary.bean;

import com.lordara.readsdk.bean.BaseResponse;

/**
 * The envelope the app's services answer in: the read SDK's BaseResponse (errCode and errMsg
 * describe the outcome, data holds the payload of type T), under the name its callers use.
 */
public class Response<T> extends BaseResponse<T> {
}
