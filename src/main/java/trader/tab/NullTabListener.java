/*
 * Tab event listener whose two callbacks ignore their arguments.
 */
package trader.tab;

class NullTabListener implements TabEventListener {
    public void nameChanged(String holdTradingTabName) {}

    public void itemChanged(TabItem item) {}
}
