/*
 * Owns one RunState and one StopState. Their interrupt() and update() dereference machine, so
 * attach() comes first; current stays null until a state assigns it.
 */
package com.solbelor.birdrush.state2;

public final class StateMachine {
    public State current;
    public StateListener listener;
    public State normal = new RunState();
    public State special = new StopState();

    public final void attach() {
        this.normal.machine = this;
        this.special.machine = this;
    }

    public final void setListener(StateListener stateListener) {
        this.listener = stateListener;
        this.normal.listener = stateListener;
        this.special.listener = stateListener;
    }
}
