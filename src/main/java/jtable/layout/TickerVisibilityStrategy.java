/*
 * Visibility strategy limited to a layout's ticker column list, with data from the ticker holder.
 */
package jtable.layout;

import feature.configure.data_holders.layout.LayoutDataHolders;
import feature.configure.data_holders.layout.PortfolioFeed;

import jcolumn.Column;
import jcolumn.DummyColumn;
import jcolumn.Layout;

class TickerVisibilityStrategy implements LayoutScope2 {
    TickerVisibilityStrategy() {
    }

    public boolean isColumnSet(Layout layout, int index) {
        return layout.tickerColumns().isSet(index);
    }

    public void setColumnIndex(Layout layout, int index, boolean enabled, int position) {
        layout.tickerColumns().setByIndex(index, enabled, position);
    }

    public void setColumnRef(Layout layout, Column column, boolean enabled, int position) {
        // Dummy columns are set by the column object itself. Any other column falls through and is
        // set by its key, while checks and index updates go straight to the ticker list.
        if (column instanceof DummyColumn) {
            layout.tickerColumns().setByColumn(column, enabled, position);
            if (!LayoutTableModel.flowFlag) {
                return;
            }
        }

        layout.tickerColumns().setByKey(column.getKey(), enabled, position);
    }

    public PortfolioFeed getDataHolder(LayoutDataHolders holders) {
        return holders.tickerHolder();
    }
}
