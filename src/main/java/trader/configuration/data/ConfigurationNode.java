/*
 * An empty node type of the settings tree; ConfigGroup extends it.
 */
package trader.configuration.data;

public class ConfigurationNode {
}
