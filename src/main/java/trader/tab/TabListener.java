/*
 * Callback interface told which tab item changed.
 */
package trader.tab;

public interface TabListener {
    void tabChanged(TabItem item);
}
