/*
 * Callbacks for an ad's life: whether one was attached, load, show, click, close and errors.
 */
package com.zaltafen.taoparadise.ad;

public interface AdListener {
    void onAddAd(boolean hasAd);

    void onAdLoad();

    void onAdShow();

    void onAdClick(String placeId);

    void onAdClose(String placeId);

    void onError(String placeId, int code, String message);
}
