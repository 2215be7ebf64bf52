/*
 * Declares a public class with no fields or methods, extending Object directly.
 */
package feature.selector;

public class FeatureScrollPanel {
}
