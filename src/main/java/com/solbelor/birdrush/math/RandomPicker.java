/*
 * Keeps an array of integer weights and their sum; setWeights must run before next. next draws a
 * number below the sum and walks the weights, subtracting each until the draw falls inside one.
 */
package com.solbelor.birdrush.math;

import java.util.Random;

/**
 * Picks an index at random, each with the chance of its weight in the sum of all weights.
 */
public final class RandomPicker {
    private final Random random = new Random();
    private int[] weights;
    /**
     * Sum of all weights; nextInt needs it to be positive.
     */
    private int total;

    public final void setWeights(int[] weights) {
        this.weights = weights;
        this.total = 0;
        for (int weight : weights) {
            this.total += weight;
        }
    }

    public final int next() {
        // Example: weights {2, 1, 3} give total 6; a roll of 4 passes index 0 (4 becomes 2),
        // passes index 1 (2 becomes 1), and stops at index 2 since 1 < 3.
        int roll = this.random.nextInt(this.total);
        int index = 0;
        while (roll >= this.weights[index]) {
            roll -= this.weights[index];
            index++;
        }
        return index;
    }
}
