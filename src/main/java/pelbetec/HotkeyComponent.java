/*
 * Declares an empty public interface HotkeyComponent with no methods.
 */
package pelbetec;

public interface HotkeyComponent {
}
