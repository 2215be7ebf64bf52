/*
 * Public class with no fields or behavior beyond its no-argument constructor.
 */
package jtable.layout;

public class DefaultLayoutHolder {
    public DefaultLayoutHolder() {
    }
}
