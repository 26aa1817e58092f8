/* Stand-in for the maker's utility library, which cannot be had (see README). */
package com.solbelor.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The one preference store; PrefsUtil and IOUtil write to it. */
public final class Prefs {
    static SharedPreferences store(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return store(context).getBoolean(key, defaultValue);
    }
}
