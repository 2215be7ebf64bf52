/*
 * Column showing the display text an execution row builds for its contract, in black on the
 * contract background from Flags; total rows are styled through TotalRow.styleContract.
 */
package jcolumn.summary;

import java.awt.Color;
import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.RowContext;
import jclient.TotalRow;

import talrenex.ExecRow;

import ji18n.Language;

import veldaren.plaf.Flags;

public class ContractColumn extends AbstractExecReportColumn {

	public ContractColumn() {
		super(550, 1850);

		m_alignment = SwingConstants.LEFT;
		m_header = Language.get("Contract");
		m_toolTip = Language.get("Column_Tip_Contract");

		setForegroundColor(Color.BLACK);
		setBackgroundColor(Flags.getInstance().getContractBackground());
	}

	@Override
	public Object getValue(RowContext row) {
		return getContractValue(row);
	}

	public static Object getContractValue(RowContext row) {

		// Rows that are not ExecRow give null.
		if (AbstractExecReportColumn.flag == 0 && !(row instanceof ExecRow)) {
			return null;
		}

		return ((ExecRow) row).buildDisplayText();
	}

	@Override
	public void applyStyle(TotalRow totalRow, Component comp) {
		totalRow.styleContract(comp);
	}

}
