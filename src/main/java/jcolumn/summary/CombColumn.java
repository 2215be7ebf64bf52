/*
 * Check-box column showing whether an execution row's price is missing. All CombColumn instances
 * share one static panel, check box and ActionRenderer: onRenderCell places the check box in the
 * panel and sets it from getValue for ExecRow rows, and applyStyle for a total row removes it so
 * the panel is left empty.
 */
package jcolumn.summary;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.RowContext;
import jclient.TotalRow;

import talrenex.ExecRow;

import ji18n.Language;

import jtable.basic.ActionRenderer;
import jtable.basic.ColumnTableModel;

public class CombColumn extends AbstractExecReportColumn {

	public CombColumn() {
		super(551, 1855);

		m_alignment = SwingConstants.CENTER;
		m_header = Language.get("Comb");
		m_toolTip = Language.get("Column_Tip_Comb");
	}

    private static final JPanel panel = new JPanel(new BorderLayout());
    private static final JCheckBox checkBox = new JCheckBox();
    private static final TableCellRenderer renderer = new ActionRenderer(panel);

    @Override
	public Object getValue(RowContext row) {
		return getCombValue(row);
	}

	public static Object getCombValue(RowContext row) {

		if (row instanceof ExecRow) {
			// Other row types give null; onRenderCell unboxes the value only for ExecRow rows, so
			// that null is never cast to boolean there.
			return new Boolean(((ExecRow) row).isPriceMissing());
		}

		return null;
	}

	@Override
    final public TableCellRenderer getRenderer(ColumnTableModel table) {
		return renderer;
	}

	@Override
    final public void onRenderCell(ColumnTableModel table, Object row, Component comp, boolean isSelected,
            boolean hasFocus) {

		if (row instanceof ExecRow) {
			panel.add(checkBox, BorderLayout.CENTER);
			checkBox.setHorizontalAlignment(m_alignment);

			checkBox.setSelected((Boolean) getValue((RowContext) row));

			applyDefaultColors(comp);
		}
	}

	@Override
    public void applyStyle(TotalRow totalRow, Component cell) {
		panel.remove(checkBox);
	}

}
