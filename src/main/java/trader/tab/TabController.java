/*
 * An empty class; TabItem.getTabController returns null instead of one by default.
 */
package trader.tab;

public class TabController {
}
