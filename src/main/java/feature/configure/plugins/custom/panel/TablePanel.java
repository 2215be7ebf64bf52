/*
 * Column-selection page for the market value layout, owned by a MarketValuePlugin. loadData gives
 * the selector a copy with the account column defaults, and apply replaces the live layout's
 * entries with that copy.
 */
package feature.configure.plugins.custom.panel;

import feature.selector.ColumnDialogOwner;

import jcolumn.ColumnSelector;

import jtable.row.JtsTableLayout;

class TablePanel extends feature.configure.panels.generic.ConfigRoot {

    private ColumnSelector columns = new ColumnSelector(null);
    private JtsTableLayout table;

    final MarketValuePlugin owner;

    TablePanel(MarketValuePlugin owner) {
        this.owner = owner;
        final int PANEL_INDEX = 101;
        addComponent(columns, PANEL_INDEX);
    }

    @Override
    protected void loadData() {
        table = getApp().getSettings().getLayouts().getMarketValueLayout().copy();
        columns.setColumns(new ColumnDialogOwner(table, getApp().getColumnRegistry().getColumnSets().getAccountColumns()), getApp().getColumnRegistry().getColumnSets().getAccountColumns().getDefaultColumns());

    }

    @Override
    protected void apply(boolean ok) {
        // ok only controls the commit and the owner's flag. The copy replaces the live entries in
        // both cases, followed by one change notification.
        if (ok) {
            owner.setInitialized(false);
            columns.commit();
        }
        JtsTableLayout mainTable = getApp().getSettings().getLayouts().getMarketValueLayout();
        
        mainTable.clear();
        mainTable.addAll(this.table);
        
        mainTable.notifyChanged();        
        
    }
    
}
