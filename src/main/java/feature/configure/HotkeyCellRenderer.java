package feature.configure;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * The cells of the hotkey popup of a host: drawn as the popup's rows are, an invalid hotkey's row
 * in red.
 */
public class HotkeyCellRenderer implements TableCellRenderer {
    private final TableCellRenderer rows;
    final HotkeyPopupHost host;

    HotkeyCellRenderer(HotkeyPopupPanel panel, HotkeyPopupHost host) {
        this.rows = new ConfigTableCellRenderer(panel, null);
        this.host = host;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        return rows.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
