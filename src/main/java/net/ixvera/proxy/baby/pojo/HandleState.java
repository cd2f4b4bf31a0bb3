/*
 * MainActivity picks one of these from the connect result or a disconnect.
 */
package net.ixvera.proxy.baby.pojo;

/** The outcome of a connection attempt, which picks the result page ResultDialog shows. */
public enum HandleState {
    CONNECT_SUCCESS,
    CONNECT_FAIL,
    DISCONNECT
}
