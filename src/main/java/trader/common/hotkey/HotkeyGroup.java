/*
 * A hotkey set that adds no members to its base class.
 */
package trader.common.hotkey;

public class HotkeyGroup extends HotkeySet {
}
