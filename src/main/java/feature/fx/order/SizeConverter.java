/*
 * An empty class in the FX order package, without fields or methods.
 */
package feature.fx.order;

public class SizeConverter {
}
