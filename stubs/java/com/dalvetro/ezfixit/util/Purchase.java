// Part of the in-app billing stand-in (a billing service, not served here): one purchase of a SKU.
package com.dalvetro.ezfixit.util;

public class Purchase {
    private final String sku;

    /**
     * Takes only the SKU, where the real Purchase parses it and the rest from the store's JSON and
     * signature.
     */
    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase: " + sku;
    }
}
