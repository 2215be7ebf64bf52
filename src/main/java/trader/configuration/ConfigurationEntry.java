/*
 * Adds nothing to ConfigurationListener, so implementers still answer configurationChanged.
 */
package trader.configuration;

public interface ConfigurationEntry extends ConfigurationListener {
}
