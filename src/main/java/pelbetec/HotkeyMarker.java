/*
 * Empty marker interface; key events from an implementing component, or from inside one, skip
 * view-level hotkey dispatch in HotkeyEventDispatcher.
 */
package pelbetec;

public interface HotkeyMarker {
}
