package feature.group;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import jclient.Contract2;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

/**
 * The session's one group selection: a table holding the contract that the link group selected
 * last, which the windows that follow the group add to their selection providers. Hotkeys then
 * act on that contract when no table of the window has a selection of its own.
 */
public class GroupSelectionSource extends JTable implements SelectionSource {
    private static GroupSelectionSource instance;

    private final DefaultTableModel rows = new DefaultTableModel(new Object[] { "Contract" }, 0) {
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    private GroupSelectionSource() {
        setModel(rows);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    public static synchronized GroupSelectionSource get() {
        if (instance == null)
            instance = new GroupSelectionSource();
        return instance;
    }

    /**
     * The link group selected the contract: it becomes the one selected row; null clears it.
     */
    public void select(Contract2 contract) {
        rows.setRowCount(0);
        if (contract == null)
            return;
        rows.addRow(new Object[] { contract });
        getSelectionModel().setSelectionInterval(0, 0);
    }

    public Selection[] getSelections(SelectionProvider provider) {
        int row = getSelectedRow();
        if (row < 0 || row >= rows.getRowCount())
            return new Selection[0];
        return new Selection[] { new GroupSelection((Contract2) rows.getValueAt(row, 0), provider) };
    }
}
