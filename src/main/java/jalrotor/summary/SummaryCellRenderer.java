/*
 * Renders every summary cell as the prefix of that row's summary node, drawn through CellLabelUI;
 * the value the table passes in is ignored.
 */
package jalrotor.summary;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import talrenex.ui.CellLabelUI;

/**
 * Summary cell renderer.
 */
@SuppressWarnings("serial")
final class SummaryCellRenderer extends DefaultTableCellRenderer {
    public SummaryCellRenderer() {
        setUI(new CellLabelUI());
    }

    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int column) {
        SummaryTableModel mdl = (SummaryTableModel)table.getModel();
        SummaryNode sum = mdl.getSummary(row);
        // A row with no summary shows an empty string rather than null.
        value = null == sum ? "" : sum.getPrefix();
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
