/*
 * Robolectric runs these in place of MRGServiceCpp's own methods, so no purchase, notification, ad
 * or support answer reaches native code; NativeRecorder only prints and keeps each call with its
 * arguments.
 */
package org.cocos2dx.natives;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import ru.pelraro.mrgservice.MRGServiceCpp;

/**
 * Stand-in for the game's native MRGS callbacks: each native method of MRGServiceCpp is recorded
 * under its own name.
 */
@Implements(MRGServiceCpp.class)
public class ShadowMRGServiceCpp {

    @Implementation
    protected static void onLoadProductsDidFinished(List<MRGServiceCpp.MRGSPurchaseItemCpp> items) {
        NativeRecorder.record("onLoadProductsDidFinished", items);
    }

    @Implementation
    protected static void onPurchaseComplete(String sku, String transactionId, String answer) {
        NativeRecorder.record("onPurchaseComplete", sku, transactionId, answer);
    }

    @Implementation
    protected static void onPurchaseFail(String sku, String answer) {
        NativeRecorder.record("onPurchaseFail", sku, answer);
    }

    @Implementation
    protected static void onLoadServerDataDidFinished(String data) {
        NativeRecorder.record("onLoadServerDataDidFinished", data);
    }

    @Implementation
    protected static void onLoadPromoBannersDidFinished(String data) {
        NativeRecorder.record("onLoadPromoBannersDidFinished", data);
    }

    @Implementation
    protected static void onReceivedNotification(int notificationId, String message, String jsonData, boolean isLocal) {
        NativeRecorder.record("onReceivedNotification", notificationId, message, jsonData, isLocal);
    }

    @Implementation
    protected static void onClickOnNotification(int notificationId, String message, String jsonData, boolean isLocal) {
        NativeRecorder.record("onClickOnNotification", notificationId, message, jsonData, isLocal);
    }

    @Implementation
    protected static void onAdmanLoadComplete(int adType, boolean synced) {
        NativeRecorder.record("onAdmanLoadComplete", adType, synced);
    }

    @Implementation
    protected static void onAdmanViewComplete(int adType) {
        NativeRecorder.record("onAdmanViewComplete", adType);
    }

    @Implementation
    protected static void onAdmanNoAd(int adType) {
        NativeRecorder.record("onAdmanNoAd", adType);
    }

    @Implementation
    protected static void onMyComSupportTicketResponse(boolean hasUnreadTickets) {
        NativeRecorder.record("onMyComSupportTicketResponse", hasUnreadTickets);
    }

    @Implementation
    protected static void onMyComSupportError(String reason) {
        NativeRecorder.record("onMyComSupportError", reason);
    }

    @Implementation
    protected static void onMyComSupportClose() {
        NativeRecorder.record("onMyComSupportClose");
    }
}
