/*
 * Declares no members; HotkeyContext extends it and adds none either.
 */
package cybezo.hotkey;

public class HotkeyRegistry {
}
