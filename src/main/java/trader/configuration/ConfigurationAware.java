/*
 * A marker interface that declares no methods.
 */
package trader.configuration;

public interface ConfigurationAware {
}
