/*
 * Empty final class with no members; it holds no constants.
 */
package pelbetec;

public final class HotkeyConstants {
}
