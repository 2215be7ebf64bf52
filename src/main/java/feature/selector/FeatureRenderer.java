/*
 * Declares an empty public class, constructed only through its implicit default constructor.
 */
package feature.selector;

public class FeatureRenderer {
}
