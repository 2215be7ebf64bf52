/*
 * An empty class; it declares no fields or methods.
 */
package veldaren;

public class ComboMenuItem {
}
