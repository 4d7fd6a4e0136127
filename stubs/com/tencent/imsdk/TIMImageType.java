// Stand-in for the Tencent IM SDK (com.tencent.imsdk.TIMImageType): the sizes an image message offers.
package com.tencent.imsdk;

public enum TIMImageType {
    Original,
    Thumb,
    Large
}
