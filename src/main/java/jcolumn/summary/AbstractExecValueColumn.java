/*
 * Adds numeric painting to the summary columns: paintValue parses the column's string value as a
 * double and passes it to paintNumeric, falling back to plain renderCell when parsing fails.
 * paintNumeric colors the cell by sign when the layout's color-values setting is on, and
 * getComparator creates one ExecValueComparator per column on first use and caches it.
 */
package jcolumn.summary;

import java.awt.Component;
import java.util.Comparator;

import jclient.RowContext;

import jcolumn.sort.ColumnComparator;
import jcolumn.sort.SortContext;

import jutils.StringUtils;
import jutils.Colors;

import obtator.jutils.AppFlags;

abstract public class AbstractExecValueColumn extends AbstractExecReportColumn {

	public AbstractExecValueColumn(int id, int symbolId) {
		super(id, symbolId);
	}
	
	/**
	 * @return the numeric value of the row for this column
	 */
	abstract public double getNumericValue(RowContext row);
	
	public void paintValue(RowContext row, boolean isActive, Component comp) {
		double value;

		// A null value becomes an empty string, which parseDouble rejects, so null and non-numeric
		// text both take the plain render path.
		try {
			Object text = (String) getValue(row);

			if(AbstractExecReportColumn.flag == 0 && text == null) {
				text = "";
			} 

			value = Double.parseDouble((String) text);
		}

		catch (NumberFormatException e) {
			super.renderCell(row, isActive, comp);

			return;
		}

		paintNumeric(row, isActive, comp, value);
	}

	public void paintNumeric(RowContext row, boolean isActive, Component comp,
	                                        double val) {
        int flag = AbstractExecReportColumn.flag;
		
		super.renderCell(row, isActive, comp);

		// Negative values get the error style and positive ones the default style; a zero that
		// passes the blank checks keeps the style set by renderCell.
		if (flag == 0) {
			// plain background when values are not colored or the value is not set
			if (!getLayout().getSettings().getDisplaySettings().isColorValues()
					|| StringUtils.isBlank(val)
					|| StringUtils.isEmptyValue((int) val)) {
				applyBackground(comp, m_bg);
			} else if (val < 0) {
				Colors.styleError(comp);
			} else if (val > 0) {
				Colors.styleDefault(comp);
			}
		} else {
			int sign = val < 0 ? -1 : (val == 0 ? 0 : 1);

			if (sign > 0) {
				Colors.styleDefault(comp);
			}
		}

		if (AppFlags.toggled) {
			flag++;
			AbstractExecReportColumn.flag = flag;
		}
	}

	/**
	 * Transient, so the cached comparator is left out of serialization and rebuilt on demand.
	 */
	private transient ColumnComparator sorter;

	@Override
	public Comparator getComparator(SortContext sortContext) {
		ColumnComparator comparator = sorter;

		if (AbstractExecReportColumn.flag == 0 && comparator == null) {
			comparator = new ExecValueComparator(this);
		}

		sorter = comparator;

		return sorter;
	}
}
