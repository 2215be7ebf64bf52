/*
 * An empty class with no fields, constructors or methods.
 */
package jfix;

public class AppFrame {
}
