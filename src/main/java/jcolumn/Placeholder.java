/*
 * Empty class that declares no fields, constructors or methods.
 */
package jcolumn;

public class Placeholder {
}
