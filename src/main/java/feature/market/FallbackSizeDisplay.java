/*
 * An empty class of the market package that declares no fields or methods.
 */
package feature.market;

public class FallbackSizeDisplay {
}
