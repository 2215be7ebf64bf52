package talrenex;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * The row item of the trades table's header menu: it asks for a text, and the table then shows
 * only the rows whose text in the pressed column holds it (an empty text shows all rows again).
 * Shown only while the menu was opened on a column.
 */
class RowFilter extends JMenuItem implements ActionListener {
    final ExecPopupMenu menu;
    private ColumnInfo columnInfo;

    RowFilter(ExecPopupMenu menu, Object unused) {
        super(ExecPopupMenu.getLocalized("Row_filter"));
        this.menu = menu;
        addActionListener(this);
    }

    void setColumnInfo(ColumnInfo info) {
        columnInfo = info;
        setVisible(info != null);
    }

    public void actionPerformed(ActionEvent e) {
        if (columnInfo == null || !(ExecPopupMenu.getTable(menu) instanceof GridView))
            return;
        GridView table = (GridView) ExecPopupMenu.getTable(menu);
        String text = JOptionPane.showInputDialog((Component) table, ExecPopupMenu.getLocalized(columnInfo.getLabelKey()),
                getText(), JOptionPane.QUESTION_MESSAGE);
        if (text != null)
            table.getPoller().setRowFilter(columnInfo.getColId(), text.trim());
    }
}
