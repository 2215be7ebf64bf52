/*
 * A callback whose one method receives the changed value as an Object.
 */
package jutils;

public interface ValueListener {
    void valueChanged(Object value);
}
