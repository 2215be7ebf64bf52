/*
 * An empty class with no state and only the implicit constructor.
 */
package jclient;

public class RowItem {
}
