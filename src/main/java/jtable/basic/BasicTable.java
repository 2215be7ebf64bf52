package jtable.basic;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.TableColumnModel;

/**
 * A column table with a popup menu: a popup trigger on the table goes to onPopupTrigger.
 */
public class BasicTable extends RowContext {
    /**
     * A table that shows only the given columns, with no rows, such as a header row.
     */
    public BasicTable(TableColumnModel headerColumnModel) {
        this(new ColumnTableModel(null), headerColumnModel);
    }

    public BasicTable(ColumnTableModel model, TableColumnModel columnModel) {
        super(model, columnModel);
        addMouseListener(new PopupTriggerHandler(this));
    }

    /** Shows the table's popup menu; tables with a menu answer it. */
    protected void onPopupTrigger(MouseEvent e) {
    }

    static final class PopupTriggerHandler extends MouseAdapter {
        private final BasicTable table;

        PopupTriggerHandler(BasicTable table) {
            this.table = table;
        }

        public void mousePressed(MouseEvent e) {
            if (e.isPopupTrigger())
                table.onPopupTrigger(e);
        }

        public void mouseReleased(MouseEvent e) {
            if (e.isPopupTrigger())
                table.onPopupTrigger(e);
        }
    }
}
