/*
 * Holds one queued layout choice: a platformPositions index and a visible leaf count, which
 * defaults to all seven.
 */
package com.solbelor.birdrush.sprite;

public final class SpawnSlot {
    public int limit;
    public int slot;

    public SpawnSlot(final int slot) {
        this.slot = slot;
        this.limit = 7;
    }
}
