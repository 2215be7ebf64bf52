/*
 * An empty interface with no methods; implementing it only marks a type.
 */
package jutils.async;

public interface Subscriber {
}
