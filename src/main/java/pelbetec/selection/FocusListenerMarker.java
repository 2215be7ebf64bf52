/*
 * An empty class with no members, fields or methods at all.
 */
package pelbetec.selection;

public class FocusListenerMarker {
}
