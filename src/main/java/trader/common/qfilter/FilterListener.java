/*
 * A listener whose filterChanged does nothing unless an implementation overrides it.
 */
package trader.common.qfilter;

public interface FilterListener {

    default void filterChanged(FilterEvent context) {
    }
}
