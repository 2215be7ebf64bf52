/*
 * FilterField calls this with the trimmed filter text after each edit.
 */
package trader.common.qfilter;

public interface FilterChangeListener {
    void filterChanged(FilterEvent event);
}
