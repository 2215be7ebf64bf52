/*
 * Adds a popup menu item that removes one bound column from a table's layout and then saves that
 * layout. bindColumn stores the table, column and index and refreshes the item's visibility,
 * enabled state and text from the layout's own copy of the column. The action listener calls back
 * through invokeDelete, which asks an editable table to drop the column before the layout is saved
 * at table scope. The static accessors give the package's listener classes the bound state.
 */
package jclient.popup;

import javax.swing.JMenuItem;

import jclient.CustomTable;
import jclient.page.PageUtils;
import jclient.AppContext;

import jcolumn.Column;

import jtable.layout.LayoutScope;
import jtable.layout.LayoutScope2;
import jtable.layout.EditableLayout;

import veldaren.menu.MenuItemSource;
import veldaren.menu.MenuLabels;

import trader.common.data.table.TableModel2;

/**
 * Menu item that deletes a column from a table layout.
 */
public class ColumnMenuItem extends JMenuItem implements MenuItemSource {

    private TableModel2 table;
    private Column column;
    private LayoutScope2 layoutScope = LayoutScope2.DEFAULT;
    private final String key;
    /**
     * Stays at Integer.MAX_VALUE until bindColumn supplies a real index.
     */
    private int columnIndex = Integer.MAX_VALUE;

    public String getKey() {
        return key;
    }

    public ColumnMenuItem(LayoutScope2 layoutScope2) {
        layoutScope = layoutScope2;
        // Built from the delete label with an empty column name, so every item has the same key
        // whatever column is bound later.
        key = MenuLabels.labelOf(BaseTablePopup.deleteLabel(""));
        addActionListener(new ColumnAction(this));
    }

    /**
     * Bind a column to be deleted from the table layout
     * @param tbl table
     * @param col column
     * @param index column index
     */
    public void bindColumn(TableModel2 tbl, Column col, int index) {
        column = col;
        table = tbl;
        columnIndex = index;
        // bindColumn must run before the item is shown, since updateState dereferences table and
        // column.
        updateState();
    }

    private void updateState() {
        // Looks the column up in the table's current layout; null means the column is not in the
        // layout, and the item is then hidden.
        Column c = table.columnLayout().findColumn(column);
        boolean visible = c != null;
        // For the two listed column ids on a CustomTable, the item is also hidden while that
        // table's page is locked.
        if (visible && (column.getId() == 431 || column.getId() == 3026) && table instanceof CustomTable) {
            visible = !PageUtils.isPageLocked(((CustomTable) table).page());
        }
        setVisible(visible);
        if (visible) {
            // A required column still shows the item, but disabled; the text uses the label of the
            // layout's copy rather than the bound column's.
            setEnabled(!c.isRequired());
            setText(BaseTablePopup.deleteLabel(c.getLabel()));
        }
    }

    private void onDelete() {
        // Nothing has been bound yet, so there is nothing to delete or save.
        if (column == null) return;
        if (table instanceof EditableLayout) {
            ((EditableLayout) table).userActionDeleteColumn(column);
        }
        // The layout is saved even when the table is not an EditableLayout and nothing was
        // removed.
        AppContext.current().getColumnLayouts().saveLayout(LayoutScope.TABLE, table, new LayoutColumnListener(this));
    }

    static void invokeDelete(ColumnMenuItem item) {
        item.onDelete();
    }

    static Column getColumn(ColumnMenuItem item) {
        return item.column;
    }

    static LayoutScope2 getLayoutScope(ColumnMenuItem item) {
        return item.layoutScope;
    }

    static int getColumnIndex(ColumnMenuItem item) {
        return item.columnIndex;
    }
}
