/*
 * An enum with a single constant, DEFAULT, and no other members.
 */
package jclient;

public enum TickValue {
    DEFAULT;

}
