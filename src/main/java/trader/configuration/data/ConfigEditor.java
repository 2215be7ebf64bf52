/*
 * An empty base class of the configuration editors, such as the hotkeys and buttons pages.
 */
package trader.configuration.data;

public class ConfigEditor {
}
