/*
 * Paused half of the pair: update() notifies the listener and switches back to normal, and
 * interrupt() always throws StateException.
 */
package com.solbelor.birdrush.state2;

import com.solbelor.birdrush.state.StateException;

public final class StopState extends State {
    @Override
    public final void interrupt() throws StateException {
        throw new StateException();
    }

    @Override
    public final void update() throws StateException {
        this.listener.onStateChange();
        this.machine.current = this.machine.normal;
    }
}
