/*
 * A two-column Swing table model over a ReportDetails. Column 0 shows each row's name and column 1
 * its value as a Double; when controlFlag is zero, Double.MAX_VALUE is shown as an empty string.
 * setDetails replaces the data without notifying anyone, so refresh has to follow for attached
 * tables to redraw. Because the no-argument constructor is private, instances come from the
 * package-level constructor that takes a ModelAccessTag.
 */
package jclient;

import javax.swing.table.AbstractTableModel;

import talrenex.ReportDetails;
import trader.common.tag.TagConstants;

final class ValueTableModel extends AbstractTableModel {
	private static final String[] columnNames = {
		TagConstants.LABEL
			.getText(), TagConstants.VALUE
			.getText() };
	private static final Class[] columnClasses = {
		String.class, Double.class };

	private ReportDetails data = new ReportDetails(
		null);

	private ValueTableModel() {
		super();
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public int getRowCount() {
		return data
			.size();
	}

	void setDetails(
		final ReportDetails data) {
		this.data = data;
	}

	public Object getValueAt(
		final int rowIndex,
		final int columnIndex) {
		Object result = null;
		switch (columnIndex) {
			case 0:
				result = (Object) data.getName(rowIndex);
				break;
			case 1:
				double value = data.getValue(rowIndex);

				// Example: a value of Double.MAX_VALUE shows as an empty cell, while 12.5 is
				// returned as the Double 12.5.
				if ((ClientApp.controlFlag == 0) && value == Double.MAX_VALUE) {
					result = "";
				} else {
					result = Double.valueOf(value);
				}
				break;
			default:
				result = "";
				break;
		}

		return result;
	}

	/**
	 * An index other than 0 or 1 throws from the array lookup here, whereas getValueAt returns an
	 * empty string for such an index.
	 */
	@Override
	public Class getColumnClass(
		final int columnIndex) {
		return columnClasses[columnIndex];
	}

	@Override
	public String getColumnName(
		final int column) {
		return columnNames[column];
	}

	void refresh() {
		super.fireTableDataChanged();
	}

	ValueTableModel(
		final ModelAccessTag token) {
		this();
	}
}
