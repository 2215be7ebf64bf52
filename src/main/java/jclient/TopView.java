/*
 * Three view states: frozen, none and regular, declared in that order.
 */
package jclient;

public enum TopView {
    FROZEN,
    NONE,
    REGULAR;

}
