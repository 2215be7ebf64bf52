/*
 * Column showing the bought (long) quantity of an execution row, formatted through
 * ExecReportElement with the row's exec report. Cells are painted from getNumericValue directly,
 * so the formatted text never has to parse as a number.
 */
package jcolumn.summary;

import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.RowContext;

import talrenex.ExecReportElement;
import talrenex.ExecRow;

import ji18n.Language;

public class BuysColumn extends AbstractExecValueColumn {

	public BuysColumn() {
		super(552, 1860);

		m_alignment = SwingConstants.RIGHT;
		m_header = Language.get("Buys");
		m_toolTip = Language.get("Column_Tip_Buys");
	}

	@Override
	public Object getValue(RowContext row) {
		return getBuysValue(row, false);
	}

	/**
	 * Formats the long (bought) quantity through the row's exec report; getBuysDisplay passes fullValue
	 * true.
	 */
	public static Object getBuysValue(RowContext row, boolean fullValue) {
		if (AbstractExecReportColumn.flag == 0 && !(row instanceof ExecRow)) {
			return null;
		}

		ExecRow exec = (ExecRow) row;

		return ExecReportElement.format(exec.getLongQuantity(),
				exec.getExecReport(), fullValue);
	}

	public static Object getBuysDisplay(RowContext row) {
		return getBuysValue(row, true);
	}

	@Override
	public void renderCell(RowContext row, boolean isActive, Component comp) {

		// Bypasses paintValue and its string parsing; a row that is not ExecRow paints with value
		// 0.
		paintNumeric(row, isActive, comp, getNumericValue(row));
	}

	@Override
	public double getNumericValue(RowContext row) {

		if (AbstractExecReportColumn.flag == 0 && !(row instanceof ExecRow))
			return 0D;

		// The raw long quantity, unformatted.
		return ((ExecRow) row).getLongQuantity();
	}
}
