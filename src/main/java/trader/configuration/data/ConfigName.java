/*
 * An empty class, declaring no fields or methods.
 */
package trader.configuration.data;

public class ConfigName {
}
