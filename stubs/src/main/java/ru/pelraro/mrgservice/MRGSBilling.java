package ru.pelraro.mrgservice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the MRGS SDK's billing (MRGSBilling) over the app store. The stand-in store knows
 * nothing of any product and takes no payment: product info holds nothing and every purchase
 * fails, unless a test's own call to one of the store's test hooks below gave the sku a price or
 * marked it paid. Paid purchases stay open, and are answered again on restore, until closed.
 */
public class MRGSBilling {
    private static final MRGSBilling mInstance = new MRGSBilling();
    private static final Map<String, MRGSMap> mKnownProducts = new HashMap<String, MRGSMap>();
    private static final Set<String> mPaidSkus = new HashSet<String>();

    private final Map<String, MRGSPurchaseItem> mOpenPurchases = new LinkedHashMap<String, MRGSPurchaseItem>();
    private int mLastTransaction = 0;
    private MRGSBillingDelegate mDelegate;

    public static MRGSBilling instance() {
        return mInstance;
    }

    /**
     * The "billing" option given to MRGService.service.
     */
    public static String getBillingName() {
        return MRGService.instance().options.getString("billing");
    }

    /**
     * The store's test hook, called only by tests: the store now knows the sku's price in micros
     * and, unless null, its currency code.
     */
    public static void testHookSetPrice(String sku, long priceMicros, String currencyCode) {
        MRGSMap info = new MRGSMap();
        info.put("price_amount_micros", priceMicros);
        if (currencyCode != null) {
            info.put("price_currency_code", currencyCode);
        }
        mKnownProducts.put(sku, info);
    }

    /**
     * The store's test hook, called only by tests: purchases of the sku are now paid.
     */
    public static void testHookMarkPaid(String sku) {
        mPaidSkus.add(sku);
    }

    public synchronized void setDelegate(MRGSBillingDelegate delegate) {
        mDelegate = delegate;
    }

    public synchronized void getProductsInfo(ArrayList<String> skus) {
        ArrayList<MRGSPurchaseItem> items = new ArrayList<MRGSPurchaseItem>();
        for (String sku : skus) {
            MRGSPurchaseItem item = newItem(sku);
            if (mKnownProducts.containsKey(sku)) {
                item.dictionary.putAll(mKnownProducts.get(sku));
            }
            items.add(item);
        }
        mDelegate.loadProductsDidFinished(this, items);
    }

    public synchronized void buyItem(String sku) {
        MRGSPurchaseItem item = newItem(sku);
        if (!mPaidSkus.contains(sku)) {
            mDelegate.purchaseFail(this, item, "purchase not paid");
            return;
        }
        item.transactionId = String.valueOf(++mLastTransaction);
        mOpenPurchases.put(item.transactionId, item);
        mDelegate.purchaseComplete(this, item, "purchase paid");
    }

    public synchronized void restoreTransaction() {
        for (MRGSPurchaseItem item : mOpenPurchases.values()) {
            mDelegate.purchaseComplete(this, item, "purchase restored");
        }
    }

    public synchronized void closePayment(MRGSPurchaseItem item) {
        mOpenPurchases.remove(item.transactionId);
    }

    private static MRGSPurchaseItem newItem(String sku) {
        MRGSPurchaseItem item = new MRGSPurchaseItem();
        item.sku = sku;
        item.dictionary = new MRGSMap();
        return item;
    }
}
