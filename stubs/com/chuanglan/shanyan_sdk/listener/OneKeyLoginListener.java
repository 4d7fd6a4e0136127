// Stand-in for the Shanyan one-key login SDK's OneKeyLoginListener (vendor repository only, no registry serves
// it).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
