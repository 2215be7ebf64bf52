/*
 * A marker interface: it declares no methods for implementers to provide.
 */
package jclient;

public interface TableRow {
}
