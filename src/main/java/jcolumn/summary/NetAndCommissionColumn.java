/*
 * Column showing the net amount after commission for an execution row: long value minus short
 * value minus the realized figure, formatted by StringUtils.formatAmount. renderCell paints only
 * ExecRow rows, parsing that text back to a number through paintValue, and total rows are styled
 * by TotalRow.styleNetAndComm.
 */
package jcolumn.summary;

import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.RowContext;
import jclient.TotalRow;

import talrenex.ExecRow;

import ji18n.Language;

import jutils.StringUtils;

public class NetAndCommissionColumn extends AbstractExecValueColumn {

	public NetAndCommissionColumn() {
		super(559, 1895);

		m_alignment = SwingConstants.RIGHT;
		m_header = Language.get("Net_And_Comm");
		m_toolTip = Language.get("Column_Tip_Net_Comm");
	}

	@Override
	public Object getValue(RowContext row) {
		return getNetAndCommissionValue(row);
	}

	public static Object getNetAndCommissionValue(RowContext row) {

		if (AbstractExecReportColumn.flag == 0 && !(row instanceof ExecRow))
			return null;

		final ExecRow exec = (ExecRow) row;
		// Example: long 1000, short 400, realized 5 gives 595.
		double netComm = exec.getLongValue() - exec.getShortValue() - exec.getRealized();

		return StringUtils.formatAmount(netComm);
	}

	@Override
	public void renderCell(RowContext row, boolean isActive, Component comp) {

		// Rows that are not ExecRow are not painted here.
		if (row instanceof ExecRow) {
			paintValue(row, isActive, comp);
		}
	}

	@Override
	public double getNumericValue(RowContext row) {

		if (AbstractExecReportColumn.flag == 0 && !(row instanceof ExecRow)) {
			return Double.MAX_VALUE;
		}

		final ExecRow exec = (ExecRow) row;
		return exec.getLongValue() - exec.getShortValue() - exec.getRealized();
	}

	@Override
	public void applyStyle(TotalRow totalRow, Component comp) {
		totalRow.styleNetAndComm(comp);
	}
}
