/*
 * Declares an empty public interface HotkeyManagerProvider with no methods.
 */
package pelbetec;

public interface HotkeyManagerProvider {
}
