/* Stand-in for the maker's utility library, which cannot be had (see README). */
package com.solbelor.util.codec;

/** An int as its four bytes, high byte first. */
public final class IntCodec {
    public static byte[] encode(int value) {
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static int decode(byte[] bytes) {
        return (bytes[0] & 0xFF) << 24 | (bytes[1] & 0xFF) << 16 | (bytes[2] & 0xFF) << 8 | (bytes[3] & 0xFF);
    }
}
