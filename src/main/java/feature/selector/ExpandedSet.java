/*
 * Declares an empty public class, with only the implicit no-argument constructor.
 */
package feature.selector;

public class ExpandedSet {
}
