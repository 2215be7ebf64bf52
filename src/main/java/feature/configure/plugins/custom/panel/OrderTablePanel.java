/*
 * Column-selection page for the order table of the owning portfolio plugin. The page edits a copy
 * of the table layout, and apply writes the copy back into the live layout.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.generic.ConfigRoot;
import feature.selector.ColumnDialogOwner;

import jcolumn.ColumnSelector;

import jtable.row.JtsTableLayout;

class OrderTablePanel extends ConfigRoot {

    private ColumnSelector columns = new ColumnSelector(null);
    private JtsTableLayout table;

    final PortfolioPlugin owner;

    OrderTablePanel(PortfolioPlugin owner) {
        this.owner = owner;
        final int PANEL_INDEX = 101;
        addComponent(columns, PANEL_INDEX);
    }


    /**
     * The live layout is looked up through the owner on every call, so loadData and apply use the
     * table the owner holds at that time.
     */
    protected JtsTableLayout getTable() {
        return PortfolioPlugin.getOrderTable(this.owner).getLayout();
    }
    
    @Override
    protected void loadData() {
        table = getTable().copy();
        columns.setColumns(new ColumnDialogOwner(table, getApp().getColumnRegistry().getColumnSets().getOrderColumns()), getApp().getColumnRegistry().getColumnSets().getOrderColumns().getDefaultColumns());            
    }

    @Override
    protected void apply(boolean ok) {
        // Here commit comes before the owner's flag is cleared. The copy is written back whether
        // or not ok is true.
        if (ok) {
            columns.commit();
            owner.setInitialized(false);
        }

        JtsTableLayout mainTable = getTable();
        
        mainTable.clear();
        mainTable.addAll(this.table);
        
        // Listeners are notified once, after the whole replacement.
        mainTable.notifyChanged();        
        
    }

}
