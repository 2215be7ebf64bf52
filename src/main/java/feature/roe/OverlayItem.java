/*
 * Empty base class that ContractDefItem extends; it adds no state of its own.
 */
package feature.roe;

public class OverlayItem {
}
