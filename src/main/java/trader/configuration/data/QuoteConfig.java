/*
 * An empty class with no fields or methods.
 */
package trader.configuration.data;

public class QuoteConfig {
}
