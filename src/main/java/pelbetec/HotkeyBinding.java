/*
 * Declares an empty public class HotkeyBinding with no members.
 */
package pelbetec;

public class HotkeyBinding {
}
