/*
 * An empty class that declares no fields, constructors beyond the default, or methods.
 */
package jcolumn;

public class RendererAccess {
}
