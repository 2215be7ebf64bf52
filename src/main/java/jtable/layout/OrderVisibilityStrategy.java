/*
 * Visibility strategy limited to a layout's order column list. Checks and updates go only to that
 * list, by index or by column object, and data comes from the order holder.
 */
package jtable.layout;

import feature.configure.data_holders.layout.LayoutDataHolders;
import feature.configure.data_holders.layout.PortfolioFeed;

import jcolumn.Column;
import jcolumn.Layout;

class OrderVisibilityStrategy implements LayoutScope2 {
    OrderVisibilityStrategy() {
    }

    public boolean isColumnSet(Layout layout, int index) {
        return layout.orderColumns().isSet(index);
    }

    public void setColumnIndex(Layout layout, int index, boolean enabled, int position) {
        layout.orderColumns().setByIndex(index, enabled, position);
    }

    public void setColumnRef(Layout layout, Column column, boolean enabled, int position) {
        layout.orderColumns().setByColumn(column, enabled, position);
    }

    public PortfolioFeed getDataHolder(LayoutDataHolders holders) {
        return holders.orderHolder();
    }
}
