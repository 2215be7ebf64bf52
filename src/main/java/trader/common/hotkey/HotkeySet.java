/*
 * An empty base class for Hotkey, HotkeyGroup and BaseHotkeys.
 */
package trader.common.hotkey;

public class HotkeySet {
}
