/*
 * Adds no members to ClearingLookup, so its instances behave as plain ClearingLookup objects.
 */
package feature.clearing;

public class ClearingRegistry extends ClearingLookup {
}
