/*
 * An empty class with no fields and no methods declared.
 */
package feature.fx;

public class FxConfigNode {
}
