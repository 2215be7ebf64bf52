/*
 * Implementers answer configurationChanged, which takes no arguments and returns nothing.
 */
package trader.configuration;

public interface ConfigurationListener {
    void configurationChanged();
}
