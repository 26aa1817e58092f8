/* Stand-in for the maker's utility library, which cannot be had (see README). */
package com.solbelor.util.prefs;

import android.content.Context;

public final class PrefsUtil {
    public static void putBoolean(Context context, String key, boolean value) {
        Prefs.store(context).edit().putBoolean(key, value).apply();
    }
}
