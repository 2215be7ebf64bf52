/*
 * Menu item that resets the column layout of a table. setTarget stores the table and column and
 * decides whether the item shows; onAction resets the table-scope layout through the application's
 * column layouts and, for a LayoutTable, also resets its last column-resize time. The static
 * helpers give package code the stored column and a way to run the action.
 */
package jclient.popup;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.table.TableColumn;

import jclient.AppContext;

import jcolumn.Column;
import jcolumn.DummyColumn;

import jtable.layout.LayoutScope;
import jtable.layout.LayoutTable;

import trader.common.data.table.TableModel2;
import trader.common.tag.TagConstants;

public class ResetColumnMenuItem extends JMenuItem {

    private TableModel2 table;
    private Column column;
    private TableColumn tableColumn;
    
    public ResetColumnMenuItem() {
        super();
        setText(TagConstants.RESET_COLUMN_LABEL.text());
        addActionListener(new ClearSelectionListener(this));
    }
    
    private void onAction() {
        AppContext.instance().getColumnLayouts().reset(LayoutScope.TABLE, table, new MenuItemAction(this));
        if (table instanceof LayoutTable){
          LayoutTable lTable = (LayoutTable) table;
          lTable.resetLastColumnResizeTime();
        }
    }
    
    /**
     * Example: a JComponent table with both columns set shows the item unless the column is a
     * DummyColumn; a null table column hides it.
     */
    public void setTarget(final TableModel2 table, final Column column, final TableColumn tableColumn) {
        this.table = table;
        this.column = column;
        this.tableColumn = tableColumn;
        // only shown for a real column of a Swing table
        if ((this.table instanceof JComponent) && this.tableColumn != null && this.column != null) {
            setVisible(!(column instanceof DummyColumn));
        }
        else {
            setVisible(false);
        }
    }

    static Column getColumn(ResetColumnMenuItem item) {
        return item.column;
    }

    static void triggerAction(ResetColumnMenuItem item) {
        item.onAction();
    }
}
