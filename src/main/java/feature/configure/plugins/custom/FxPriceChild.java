/*
 * An empty class with no fields or methods of its own.
 */
package feature.configure.plugins.custom;

public class FxPriceChild {
}
