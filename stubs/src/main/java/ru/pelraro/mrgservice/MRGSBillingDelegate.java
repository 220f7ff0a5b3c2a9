package ru.pelraro.mrgservice;

import java.util.ArrayList;

/**
 * Stand-in for the MRGS SDK's billing delegate (MRGSBillingDelegate): told the answers of
 * MRGSBilling.
 */
public interface MRGSBillingDelegate {
    void loadProductsDidFinished(MRGSBilling billing, ArrayList<MRGSPurchaseItem> items);

    void purchaseComplete(MRGSBilling billing, MRGSPurchaseItem item, String answer);

    void purchaseFail(MRGSBilling billing, MRGSPurchaseItem item, String answer);
}
