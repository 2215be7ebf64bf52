/*
 * Has only an explicit no-argument constructor, which does nothing.
 */
package jclient;

public class SelectionContext {

    public SelectionContext() {
    }

}
