package trader.common.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import jtable.basic.CellTable;
import jtable.basic.RowContext;

/**
 * An editable table of the workstation; its rows may carry overlines. A popup trigger on the table
 * goes to onPopupTrigger.
 */
public class JtsEditableTable extends RowContext implements CellTable {
    private final MouseAdapter popupListener = new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
            if (e.isPopupTrigger())
                onPopupTrigger(e);
        }

        public void mouseReleased(MouseEvent e) {
            if (e.isPopupTrigger())
                onPopupTrigger(e);
        }
    };

    public JtsEditableTable(TableModel model, TableColumnModel columnModel) {
        super(model, columnModel);
        addMouseListener(popupListener);
    }

    /** Shows the table's popup menu; tables with a menu answer it. */
    protected void onPopupTrigger(MouseEvent e) {
    }

    /** Stops editing and lets go of the listeners of the table. */
    public void destroy() {
        if (isEditing() && getCellEditor() != null)
            getCellEditor().cancelCellEditing();
        removeMouseListener(popupListener);
        super.destroy();
    }

    /** The row object of the selected row, null when no row is selected. */
    public Object getSelectedRowObject() {
        int row = getSelectedRow();
        return row < 0 ? null : rowModel().rowAt(convertRowIndexToModel(row));
    }
}
