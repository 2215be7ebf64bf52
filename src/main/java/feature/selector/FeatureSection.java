/*
 * Declares an empty public class, with no state and no behaviour of its own.
 */
package feature.selector;

public class FeatureSection {
}
