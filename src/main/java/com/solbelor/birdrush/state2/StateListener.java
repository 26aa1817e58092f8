/*
 * Callback that StopState.update() invokes before returning to the normal state.
 */
package com.solbelor.birdrush.state2;

public interface StateListener {
    void onStateChange();
}
