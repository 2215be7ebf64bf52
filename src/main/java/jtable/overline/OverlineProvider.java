/*
 * An empty interface: implementers take on no methods by declaring it.
 */
package jtable.overline;

public interface OverlineProvider {
}
