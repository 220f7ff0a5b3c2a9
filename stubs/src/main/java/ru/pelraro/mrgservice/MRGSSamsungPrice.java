package ru.pelraro.mrgservice;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the MRGS SDK's Samsung store prices (MRGSSamsungPrice): keeps the USD price given
 * for each item, by group id and item id.
 */
public class MRGSSamsungPrice {
    private static final MRGSSamsungPrice mInstance = new MRGSSamsungPrice();

    private final Map<String, Double> mPrices = new HashMap<String, Double>();

    public static MRGSSamsungPrice instance() {
        return mInstance;
    }

    public synchronized void addProductPrice(String groupId, String itemId, double priceInUSD) {
        mPrices.put(groupId + "/" + itemId, priceInUSD);
    }
}
