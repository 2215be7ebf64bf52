/*
 * An empty marker interface with no methods and no behaviour.
 */
package cybezo.hotkey;

public interface HotkeyHandler {
}
