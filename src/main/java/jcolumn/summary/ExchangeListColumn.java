/*
 * Left-aligned column showing an execution row's summary text, and null for any other row type.
 * The static getter returns the same value without a column instance.
 */
package jcolumn.summary;

import javax.swing.SwingConstants;

import jclient.RowContext;

import talrenex.ExecRow;

import ji18n.Language;

public class ExchangeListColumn extends AbstractExecReportColumn {

	public ExchangeListColumn() {
		super(564, 1915);

		m_alignment = SwingConstants.LEFT;
		m_header = Language.get("Exchange_List");
		m_toolTip = Language.get("Column_Tip_Exchange_List");
	}

	@Override
	public Object getValue(RowContext row) {
		return getExchangeListValue(row);
	}

	public static Object getExchangeListValue(RowContext row) {

		if (AbstractExecReportColumn.flag == 0 && !(row instanceof ExecRow))
			return null;

		return ((ExecRow) row).getSummary();
	}

}
