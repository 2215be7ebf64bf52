/*
 * An empty interface that declares nothing; implementing it only marks a type.
 */
package jutils.async;

public interface KeyedEvent {
}
