// Stand-in for the Tencent IM SDK (com.tencent.imsdk.TIMImageElem): the picture part of a message.
// Nothing is uploaded in the in-memory service, so every size points at the sender's file.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMImageElem extends TIMElem {
    private String path = "";

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<TIMImage> getImageList() {
        List<TIMImage> list = new ArrayList<>();
        for (TIMImageType type : TIMImageType.values()) {
            list.add(new TIMImage(type, path));
        }
        return list;
    }
}
