package com.solbelor.birdrush.util;

import com.solbelor.glengine.graphics.texture.Texture;

import junit.framework.Assert;

public class ArrayUtils {
    static public ArrayBuffer bufferA;
    static public ArrayBuffer bufferB;

    /**
     * copy the first elements of a source array into a target array, after its used part
     *
     * @param gringList target array which is written into
     * @param gringSize used size of the target, where the copy starts
     * @param gDrop     source array which is copied
     * @param copyIndex number of source elements to copy
     * @param isLeft    whether the source elements are copied in reverse order
     * @return the source array
     */
    public static synchronized Texture[] spliceArray(Texture[] gringList, int gringSize,
                                                          Texture[] gDrop, int copyIndex, boolean isLeft) {
        // Target must have room for copyIndex more items after gringSize, and the source must hold
        // at least copyIndex.
        Assert.assertTrue(gringList != null && gDrop != null
                && gringList.length >= gringSize + copyIndex
                && gDrop.length >= copyIndex);

        // Buffers are made once and reused; each call overwrites both with the caller's arrays.
        if (bufferA == null) {
            synchronized (ArrayUtils.class) {
                bufferA = new ArrayBuffer();
            }
        }
        if (bufferB == null) {
            synchronized (ArrayUtils.class) {
                bufferB = new ArrayBuffer();
            }
        }

        bufferA.size = gringSize;
        bufferA.items = gringList;

        bufferB.size = copyIndex;
        bufferB.items = gDrop;

        // With gringSize 2 and copyIndex 3, target[2..4] becomes source[0..2], or source[2],
        // source[1], source[0] when isLeft.
        copyArray(bufferA, bufferB, isLeft);

        // Returns the source array, not the target; the target is changed in place.
        return bufferB.items;
    }


    public static Texture[] setElement(Texture[] array, int index,
                                                         Texture element) {
        // A null array or element, or an index outside 0..length-1, ends in Assert.fail.
        if (array == null || element == null) {
            Assert.fail();
            array = null;
        } else if ((index < 0) || (array.length < index + 1)) {
            Assert.fail();
            array = null;
        } else
            array[index] = element;
        return array;
    }


    private static void copyArray(ArrayBuffer des, ArrayBuffer src,
                                  boolean isLeft) {
        // Guards the same room rule as the assertion in spliceArray.
        if (des.size + src.size > des.items.length) {
            Assert.fail();
            return;
        }

        Texture[] destArr = des.items;
        int to = des.size;
        Texture[] srcArr = src.items;
        int my_from = src.size;

        Assert.assertTrue(to >= 0 && my_from >= 0);
        if (isLeft) {
            // source copied in reverse order
            for (int i = to; i < to + my_from; i++) {
                // Index to + my_from - i - 1 walks the source from my_from - 1 down to 0.
                destArr[i] = srcArr[to + my_from - i - 1];
            }
        } else {
            // source copied in order
            int i = to, j = 0;
            for (i = to, j = to; j < to + my_from; i++, j++) {
                destArr[i] = srcArr[i - to];
            }
        }
    }
}
