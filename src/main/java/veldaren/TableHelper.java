/*
 * Declares TableHelper, a public class with no fields, constructors or methods.
 */
package veldaren;

public class TableHelper {
}
