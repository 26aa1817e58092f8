/* Stand-in for the maker's utility library, which cannot be had (see README). */
package com.solbelor.util.io;

import android.content.Context;

import com.solbelor.util.prefs.PrefsUtil;

public final class IOUtil {
    public static void saveBoolean(Context context, String key, boolean value) {
        PrefsUtil.putBoolean(context, key, value);
    }
}
