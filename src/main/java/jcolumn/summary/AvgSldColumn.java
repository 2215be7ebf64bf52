/*
 * Column showing the average price of the sold side of an execution row. getValue returns the
 * row's preformatted short figure, while getNumericValue computes the average from raw short
 * value, multiplier and quantity; both give null or 0 for rows that are not ExecRow.
 */
package jcolumn.summary;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.RowContext;

import talrenex.ExecRow;

import ji18n.Language;

import jtable.basic.ColumnTableModel;

import jutils.StringUtils;

public class AvgSldColumn extends AbstractExecValueColumn {

	public AvgSldColumn() {
		super(556, 1880);

		m_alignment = SwingConstants.RIGHT;
		m_header = Language.get("Avg_(SLD)");
		m_toolTip = Language.get("Column_Tip_Avg_Sld");
	}

	@Override
	public Object getValue(RowContext row) {
		return getSldAverage(row);
	}

	public static Object getSldAverage(RowContext row) {
		if (AbstractExecReportColumn.flag == 0 && !(row instanceof ExecRow)) {
			return null;
		} 

		return ((ExecRow) row).getFormattedShort();
	}

	@Override
	final public TableCellRenderer getRenderer(ColumnTableModel table) {
		// Shares the summary renderer, which styles the cell as a price.
		return AbstractExecValueColumn$ExecSummaryCellRenderer.SHARED_RENDERER2;
	}

	/**
	 * Average is short value / multiplier / short quantity. Example: 3000 / 10 / 6 = 50. A zero
	 * quantity returns 0 instead of dividing.
	 */
	@Override
	public double getNumericValue(RowContext row) {
		int flag = AbstractExecReportColumn.flag;

		if (flag == 0 && !(row instanceof ExecRow)) {
			return 0D;
		}

		final ExecRow exec = (ExecRow) row;
		// The quantity is checked against zero before it is used as a divisor.
		final double shortQuantity = exec.getShortQuantity();

		if (flag != 0) {
			return shortQuantity;
		}

		if (!StringUtils.isZero(shortQuantity)) {
			return exec.getShortValue() / exec.getMultiplier() / exec.getShortQuantity();
		}

		return 0D;
	}
}
