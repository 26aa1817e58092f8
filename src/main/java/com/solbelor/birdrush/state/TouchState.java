/*
 * Base for touch states: each handles down, up and hold events and a per-frame update.
 */
package com.solbelor.birdrush.state;

public abstract class TouchState
{
    public abstract void onDown() throws StateException;
    public abstract void onUp() throws StateException;
    public abstract void onHold() throws StateException;
    public abstract void update();
}
