/*
 * Strategy for reading and writing column visibility in a layout and for picking its data holder.
 * There is one shared instance each for order, ticker and both.
 */
package jtable.layout;

import feature.configure.data_holders.layout.LayoutDataHolders;
import feature.configure.data_holders.layout.PortfolioFeed;

import jcolumn.Column;
import jcolumn.Layout;

public interface LayoutScope2 {
    LayoutScope2 ORDER = new OrderVisibilityStrategy();
    LayoutScope2 TICKER = new TickerVisibilityStrategy();
    LayoutScope2 BOTH = new CombinedVisibilityStrategy();
    /**
     * The same instance as TICKER, so DEFAULT == TICKER is true.
     */
    LayoutScope2 DEFAULT = TICKER;

    boolean isColumnSet(Layout layout, int index);

    void setColumnIndex(Layout layout, int index, boolean enabled, int position);

    void setColumnRef(Layout layout, Column column, boolean enabled, int position);

    PortfolioFeed getDataHolder(LayoutDataHolders holders);
}
