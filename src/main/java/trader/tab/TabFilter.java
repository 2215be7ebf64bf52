/*
 * Predicate over tab items that decides, item by item, which ones are accepted.
 */
package trader.tab;

public interface TabFilter {
    boolean accept(TabItem item);
}
