package ru.pelraro.mrgservice;

/**
 * Stand-in for the MRGS SDK's purchase item (MRGSPurchaseItem): a store product or purchase;
 * dictionary holds what the store tells of it.
 */
public class MRGSPurchaseItem {
    public String sku;
    public String price;
    public String title;
    public String type;
    public String description;
    public MRGSMap dictionary;
    public String transactionId;
    public int resultCode;
}
