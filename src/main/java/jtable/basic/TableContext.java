/*
 * An empty class that declares no fields, constructors or methods.
 */
package jtable.basic;

public class TableContext {
}
