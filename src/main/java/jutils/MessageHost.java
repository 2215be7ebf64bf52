/*
 * An empty class with no fields or methods; it holds no state.
 */
package jutils;

public class MessageHost {
}
