/*
 * Declares an empty public interface HotkeyTarget with no methods.
 */
package pelbetec;

public interface HotkeyTarget {
}
