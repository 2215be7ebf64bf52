/*
 * A ConfigurationNode adding nothing; TraderConfig keeps one as its root.
 */
package trader.configuration.data;

public class ConfigGroup extends ConfigurationNode {
}
