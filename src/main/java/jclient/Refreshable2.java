/*
 * Single-method interface whose implementers expose a no-argument refresh call.
 */
package jclient;

public interface Refreshable2 {
    public void refresh();
}
