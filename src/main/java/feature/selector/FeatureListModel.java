/*
 * Declares an empty public class, which carries only Object's inherited members.
 */
package feature.selector;

public class FeatureListModel {
}
