/*
 * An empty class that holds no state and has no behaviour.
 */
package feature.fx;

public class ArPriceDisplayConfig {
}
