// Part of the in-app billing stand-in (a billing service, not served here): what the user owns, which is nothing.
package com.dalvetro.ezfixit.util;

/**
 * Has no members, unlike the real Inventory, whose hasPurchase and getPurchase look up owned SKUs.
 */
public class Inventory {
}
