// Stand-in for the Shanyan one-key login SDK's ShanYanCustomInterface (vendor repository only, no
// registry serves it): the click listener type of a custom view on the auth page. No caller passes
// one, so it declares nothing.
package com.chuanglan.shanyan_sdk.listener;

public interface ShanYanCustomInterface {
}
