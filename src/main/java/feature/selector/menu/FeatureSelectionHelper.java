/*
 * Declares an empty public class in the selector menu package.
 */
package feature.selector.menu;

public class FeatureSelectionHelper {
}
