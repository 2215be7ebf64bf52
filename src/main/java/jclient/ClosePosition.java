/*
 * Declares two constants, CLOSE_SINGLE_POSITION and NOT_POSITION_CLOSE, with no fields or methods.
 */
package jclient;

public enum ClosePosition {
    CLOSE_SINGLE_POSITION,
    NOT_POSITION_CLOSE;

}
