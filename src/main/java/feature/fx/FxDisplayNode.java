/*
 * An empty class that holds no data and defines no methods.
 */
package feature.fx;

public class FxDisplayNode {
}
