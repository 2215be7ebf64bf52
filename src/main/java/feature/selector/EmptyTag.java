/*
 * Empty package-private class; FeatureSelectionHandler takes it as an unused constructor argument.
 */
package feature.selector;

class EmptyTag {
}
