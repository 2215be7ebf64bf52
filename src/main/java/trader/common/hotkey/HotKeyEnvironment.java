/*
 * An empty class with no fields, methods or state.
 */
package trader.common.hotkey;

public class HotKeyEnvironment {
}
