/*
 * An empty interface: implementing it only marks a type.
 */
package jutils;

public interface TypeMarker {
}
