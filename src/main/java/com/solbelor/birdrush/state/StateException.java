/*
 * Thrown by a touch state when it receives an event it does not allow.
 */
package com.solbelor.birdrush.state;

public final class StateException extends Exception 
{
}
