/*
 * Holds a single public, mutable int index and nothing else.
 */
package jclient;

public class RowSource {

    public int index;

}
