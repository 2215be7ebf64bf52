/*
 * Declares an empty public interface HotkeyContextProvider with no methods.
 */
package pelbetec;

public interface HotkeyContextProvider {
}
