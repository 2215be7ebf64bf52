/*
 * Text renderer for execution summary cells: after the base TextRenderer builds the cell,
 * PriceCellStyler styles it with the row's price formatter and contract from the table model. The
 * table model must be a TradeTableModel, since it is cast without a check.
 */
package jcolumn.summary;

import java.awt.Component;

import javax.swing.JTable;

import jclient.AppContext;

import jcolumn.PriceCellStyler;

import talrenex.TradeTableModel;

import belvalio.IPriceFormatter;

import jtable.basic.TextRenderer;

import obtator.jutils.AppFlags;

class AbstractExecValueColumn$ExecSummaryCellRenderer extends TextRenderer {

	/**
	 * AvgBotColumn and AvgSldColumn both return this one instance.
	 */
	static AbstractExecValueColumn$ExecSummaryCellRenderer SHARED_RENDERER2 = new AbstractExecValueColumn$ExecSummaryCellRenderer();

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		
		int flag = AbstractExecReportColumn.flag;

		TradeTableModel model = (TradeTableModel) table.getModel();
		
		Component cell = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	
		final IPriceFormatter fmt = model.getPriceFormatter(row);
		PriceCellStyler.apply(cell, AppContext.current(), fmt,  model.getRowData(row).getContract());
		
        if (flag != 0)
            AppFlags.toggled = !AppFlags.toggled;
		
		return cell;
	}
}
