/*
 * Marker interface with no members; implementing it only tags a type.
 */
package jclient;

public interface PlaceholderMarker {
}
