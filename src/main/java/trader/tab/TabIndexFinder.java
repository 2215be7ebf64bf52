/*
 * Finds the insertion index for a new tab, with TabItem.flag at zero. Items whose group appends to
 * the end go after every existing tab. Otherwise the item goes before the first tab whose title
 * sorts after its own, and the result passes through the inherited indexOf.
 */
package trader.tab;

import jutils.StringUtils;

class TabIndexFinder extends TabIndexStrategy {
    @Override
    public int findIndex(TradingTab tab, TabItem item, int index) {
        int retVal = TabItem.flag;

        if (retVal == 0 && item.getGroup() != null && item.getGroup().isAppendToEnd()) {
            return tab.getTabList().size();
        }

        // Titles are trimmed and upper-cased, so the ordering ignores case and surrounding spaces.
        // A null title counts as empty, and an empty title skips the scan.
        String symbol = StringUtils.nullToEmpty(item.getTitle()).trim().toUpperCase();

        int position = index;
        TabList list = tab.getTabList();
        boolean hasSymbol = StringUtils.hasText(symbol);
        if (retVal != 0) {
            return hasSymbol ? 1 : 0;
        }
        if (hasSymbol) {
            // insert before the first tab whose title sorts after this one
            for (int i = 0; i < list.size(); i++) {
                TabItem holder = list.get(i);
                if (StringUtils.nullToEmpty(holder.getTitle()).trim().toUpperCase().compareTo(symbol) > 0) {
                    position = i;
                    break;
                }
            }
        }
        // Example: existing titles AAPL, IBM and MSFT with a new title zzz and index -1. No title
        // sorts after ZZZ, so position becomes 3, the end.
        if (position == -1) {
            position = list.size();
        }
        return indexOf(tab, position);
    }
}
