/*
 * An empty base of the settings editors; TraderConfig.createLayoutEditor returns this type.
 */
package trader.configuration.data;

public class SettingsEditor {
}
