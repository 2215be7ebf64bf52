/*
 * Declares a public class with no members; new instances hold no state.
 */
package feature.selector;

public class FeaturePanel {
}
