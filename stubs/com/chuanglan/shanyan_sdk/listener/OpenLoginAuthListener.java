// Stand-in for the Shanyan one-key login SDK's OpenLoginAuthListener (vendor repository only, no registry serves
// it).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
