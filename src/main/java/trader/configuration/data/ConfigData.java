/*
 * An empty class passed to the editor panels' load and save hooks.
 */
package trader.configuration.data;

public class ConfigData {
}
