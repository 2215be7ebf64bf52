/*
 * Declares SecurityIdListener, an interface with no methods of its own.
 */
package jsecdef;

public interface SecurityIdListener {
}
