package trader.common.quote;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JTable;

/** Shows the text of the quote table's cell under the mouse as the table's tooltip. */
public class InfoMouseDecorator extends MouseMotionAdapter {
    private final JTable table;

    public InfoMouseDecorator(JTable table) {
        this.table = table;
    }

    public void mouseMoved(MouseEvent e) {
        int row = table.rowAtPoint(e.getPoint());
        int col = table.columnAtPoint(e.getPoint());
        Object value = row >= 0 && col >= 0 ? table.getValueAt(row, col) : null;
        table.setToolTipText(value != null ? value.toString() : null);
    }
}
