/*
 * A class in the hotkey package that declares no fields or methods.
 */
package cybezo.hotkey;

public class ChartHotkeyContext {
}
