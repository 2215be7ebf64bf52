package feature.configure.plugins.custom.panel;

/**
 * The scan parameter types a description applies to.
 */
public class ScanTypeGroup extends ApplicableDescriptionItemGroup {
}
