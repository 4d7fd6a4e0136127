// Stand-in for the Tencent IM SDK (com.tencent.imsdk.TIMElem): base of the parts of a message.
package com.tencent.imsdk;

public class TIMElem {
}
