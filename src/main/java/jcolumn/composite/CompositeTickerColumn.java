/*
 * Keeps no state: its constructor takes four arguments of any type and stores none of them.
 */
package jcolumn.composite;

public class CompositeTickerColumn {
    public CompositeTickerColumn(Object arg0, Object arg1, Object arg2, Object arg3) {
    }
}
