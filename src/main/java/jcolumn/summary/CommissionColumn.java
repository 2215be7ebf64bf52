/*
 * Column showing an execution row's commission, read from getRealized and formatted by the row's
 * market rule, or by StringUtils.formatPrice when the row has none.
 */
package jcolumn.summary;

import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.RowContext;
import jclient.TotalRow;

import talrenex.ExecRow;

import ji18n.Language;

import jmarketrules.MarketRule;

import jutils.StringUtils;

public class CommissionColumn extends AbstractExecValueColumn {

	public CommissionColumn() {
		super(558, 1890);

		m_alignment = SwingConstants.RIGHT;
		m_header = Language.get("Commission");
		m_toolTip = Language.get("Column_Tip_Commission");
	}

	@Override
	public Object getValue(RowContext row) {
		return getCommissionValue(row);
	}

	public static Object getCommissionValue(RowContext row) {
		int flag = AbstractExecReportColumn.flag;

		if (flag == 0 && !(row instanceof ExecRow)) {
			return null;
		}

		final ExecRow exec = (ExecRow) row;
		MarketRule rule = exec.getMarketRules();

		return flag == 0 && rule == null ? StringUtils.formatPrice(exec.getRealized())
				: rule.format(exec.getRealized());
	}

	@Override
	public double getNumericValue(RowContext row) {

		if (AbstractExecReportColumn.flag == 0 && !(row instanceof ExecRow)) {
			// Rows that are not ExecRow report Double.MAX_VALUE, not 0.
			return Double.MAX_VALUE;
		}

		return ((ExecRow) row).getRealized();
	}

	@Override
	public void applyStyle(TotalRow totalRow, Component comp) {
		// Total rows are styled by TotalRow.styleCommission instead of sign coloring.
		totalRow.styleCommission(comp);
	}

}
