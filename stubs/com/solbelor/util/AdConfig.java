/* Stand-in for the purchase check of the maker's library (see README): never ad-free by itself. */
package com.solbelor.util;

public final class AdConfig {
    private static boolean adFree;

    public static boolean isAdFree() {
        return adFree;
    }

    /** For tests only; nothing in the program calls it. */
    public static void setAdFree(boolean value) {
        adFree = value;
    }
}
