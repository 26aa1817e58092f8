/*
 * Running half of the state pair: interrupt() switches the machine to its special state, and
 * update() always throws StateException.
 */
package com.solbelor.birdrush.state2;

import com.solbelor.birdrush.state.StateException;

public final class RunState extends State {
    @Override
    public final void interrupt() throws StateException {
        StateListener stateListener = this.listener;
        this.machine.current = this.machine.special;
    }

    @Override
    public final void update() throws StateException {
        throw new StateException();
    }
}
