package feature.configure.plugins.custom.panel;

/**
 * The similar-product flags a description applies to.
 */
public class SimilarProductsScanGroup extends ApplicableDescriptionItemGroup {
}
