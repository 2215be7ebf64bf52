/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package feature.selector;

public class FeatureFactory {
}
