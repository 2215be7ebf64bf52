/*
 * A marker interface that declares no methods.
 */
package trader.configuration.data;

public interface ExpandableState {
}
