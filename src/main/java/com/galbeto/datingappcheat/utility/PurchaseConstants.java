package com.galbeto.datingappcheat.utility;

/**
 * Purchase state. Only BaseActivity.purchaseCheats sets it, from the store's answer.
 */
public class PurchaseConstants {

    /**
     * Product id of the purchase that unlocks every locked line.
     */
    public static final String CHEATS_PRODUCT_ID = "unlock_all_cheats";

    /**
     * Static, so it outlives any activity; it stays false until the store reports the purchase.
     */
    public static boolean isCheatsPurchased = false;
}
