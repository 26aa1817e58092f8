/* Stand-in for the maker's utility library, which cannot be had (see README). */
package com.solbelor.util;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

/** Bytes as Base64 text, the form the save file stores. */
public final class TextCodec {
    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    public static byte[] decode(String text) throws UnsupportedEncodingException {
        try {
            return Base64.getDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new UnsupportedEncodingException(e.getMessage());
        }
    }
}
