/*
 * Visibility strategy spanning both the ticker and the order column lists of a layout. A column
 * counts as set if either list marks it, and each change is written to both lists with the same
 * enabled flag and position. Data comes from the ticker holder.
 */
package jtable.layout;

import feature.configure.data_holders.layout.LayoutDataHolders;
import feature.configure.data_holders.layout.PortfolioFeed;

import jcolumn.Column;
import jcolumn.Layout;

class CombinedVisibilityStrategy implements LayoutScope2 {
    CombinedVisibilityStrategy() {
    }

    public boolean isColumnSet(Layout layout, int index) {
        boolean flowFlag = LayoutTableModel.flowFlag;
        boolean set = layout.tickerColumns().isSet(index);
        // The order list is checked only when the ticker list does not already mark the index.
        if (!flowFlag && !set) {
            set = layout.orderColumns().isSet(index);
        }

        return set;
    }

    public void setColumnIndex(Layout layout, int index, boolean enabled, int position) {
        layout.tickerColumns().setByIndex(index, enabled, position);
        layout.orderColumns().setByIndex(index, enabled, position);
    }

    public void setColumnRef(Layout layout, Column column, boolean enabled, int position) {
        layout.tickerColumns().setByColumn(column, enabled, position);
        layout.orderColumns().setByColumn(column, enabled, position);
    }

    public PortfolioFeed getDataHolder(LayoutDataHolders holders) {
        return holders.tickerHolder();
    }
}
