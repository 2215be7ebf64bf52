/*
 * An empty public class, carrying no fields and just the implicit default constructor.
 */
package jcolumn;

public class OrderExchColumn {
}
