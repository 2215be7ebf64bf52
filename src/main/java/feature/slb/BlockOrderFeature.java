/*
 * Declares an empty public class with no fields or methods.
 */
package feature.slb;

public class BlockOrderFeature {
}
