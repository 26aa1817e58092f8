/*
 * Base for machine states; StateMachine fills in listener and machine for the subclasses.
 */
package com.solbelor.birdrush.state2;

import com.solbelor.birdrush.state.StateException;

public abstract class State {
    StateListener listener;
    StateMachine machine;

    public abstract void interrupt() throws StateException;

    public abstract void update() throws StateException;
}
