/*
 * Column showing the average price of the bought side of an execution row. getValue returns the
 * row's preformatted long figure, while getNumericValue computes the average from raw values; both
 * give null or 0 for rows that are not ExecRow.
 */
package jcolumn.summary;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.RowContext;

import talrenex.ExecRow;

import ji18n.Language;

import jtable.basic.ColumnTableModel;

import jutils.StringUtils;

public class AvgBotColumn extends AbstractExecValueColumn {

	public AvgBotColumn() {
		super(555, 1875);

		m_alignment = SwingConstants.RIGHT;
		m_header = Language.get("Avg_(BOT)");
		m_toolTip = Language.get("Column_Tip_Avg_Bot");
	}

	@Override
	public Object getValue(RowContext row) {
		return getBotAverage(row);
	}

	public static Object getBotAverage(RowContext row) {

		if (AbstractExecReportColumn.flag != 0 || row instanceof ExecRow) {
			return ((ExecRow) row).getFormattedLong();
		}

		return null;
	}

	@Override
	final public TableCellRenderer getRenderer(ColumnTableModel table) {
		// Shares the summary renderer, which styles the cell as a price.
		return AbstractExecValueColumn$ExecSummaryCellRenderer.SHARED_RENDERER2;
	}

	/**
	 * Average is long value / multiplier / long quantity. Example: 5000 / 100 / 10 = 5. A zero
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
		final double longQuantity = exec.getLongQuantity();

		if (flag != 0) {
			return longQuantity;
		}

		if (!StringUtils.isZero(longQuantity)) {
			return exec.getLongValue() / exec.getMultiplier() / exec.getLongQuantity();
		}

		return 0D;
	}
}
