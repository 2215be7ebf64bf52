/*
 * An empty class whose body declares no fields, constructors or methods.
 */
package jclient;

public class TableResizeListener {
}
