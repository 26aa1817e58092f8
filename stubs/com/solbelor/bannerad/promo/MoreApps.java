/* Stand-in for the maker's promotion service (see README): no network, it only notes the request. */
package com.solbelor.bannerad.promo;

import android.app.Activity;

public final class MoreApps {
    /** The package the last request was made for. */
    public static String lastRequest;

    public static void open(Activity activity, String packageName) {
        lastRequest = packageName;
        System.err.println("[MoreApps]: more apps for " + packageName);
    }
}
