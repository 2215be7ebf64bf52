/*
 * An empty class: it declares no fields, constructors or methods.
 */
package trader.common;

public class FrameBounds {
}
