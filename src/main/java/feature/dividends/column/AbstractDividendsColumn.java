/*
 * Base for the dividend schedule table's columns. Each subclass supplies formatValue, and that one
 * string serves as cell text, tooltip and sort key through a DividendsColumnComparator. Columns
 * are always required, draw through the shared DividendsRenderer, repeat their header as footer,
 * and are editable only while the DividendScheduleModel is in manual mode. The static
 * compareCount, raised by the comparator, switches these methods and the subclasses' methods to
 * alternate paths once it is nonzero.
 */
package feature.dividends.column;

import feature.dividends.DividendPaymentData;
import feature.dividends.DividendScheduleModel;
import feature.dividends.DividendValidator;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import jcolumn.sort.Sortable;
import jcolumn.sort.SortContext;

import jtable.basic.ColumnTableModel;
import jtable.basic.ShowableColumn;

import jutils.StringUtils;

public abstract class AbstractDividendsColumn extends ShowableColumn implements Sortable {
	/**
	 * Each column gets its own comparator, bound to this column's formatValue.
	 */
	private final Comparator m_comparator = new DividendsColumnComparator( this);
	/**
	 * Read by the subclasses' onValueSet, so setValidator must be called before any edit arrives.
	 */
	protected DividendValidator m_validator;

	public void setValidator(DividendValidator validator) {
		m_validator = validator;
	}

	protected abstract String formatValue(DividendPaymentData dividend);

	// column definition
	@Override
	public final boolean isRequired() {
		return true;
	}

	@Override
	public final String getFooterText(ColumnTableModel model) {
		return getHeaderText();
	}

	// helpers
	protected final DividendScheduleModel getModel(ColumnTableModel model) {
		// The model must be a DividendScheduleModel, otherwise the cast throws ClassCastException.
		return (DividendScheduleModel) model;
	}

	protected final DividendPaymentData toDividend(Object object) {
		return (DividendPaymentData) object;
	}

	protected final void refreshCell(ColumnTableModel model, Object object) {
		// Locates the cell by the object's index among the rows and this column's index among the
		// columns. With compareCount zero it returns quietly when either is missing. For example,
		// an object at row index 2 in column index 1 of 3 columns fires fireTableCellUpdated(2,
		// 1).
		boolean bypass = compareCount != 0;
		int row = model.getRows().indexOf(object);
		int col = model.getColumns().indexOf(this);
		if ( !bypass) {
			if( row < 0) {
				return;
				}
			if( row >= model.getRows().size()) {
				return;
				}
			if( col < 0) {
				return;
				}
			}

		if ((bypass ? row : col) <= model.getColumnCount()) {
			model.fireTableCellUpdated(row, col);
		}
	}

	@Override
	public final String getTooltip(ColumnTableModel model, Object object, MouseEvent event) {
		String text = formatValue(toDividend(object));
		// With compareCount zero, empty text becomes null instead of an empty tooltip string.
		return compareCount == 0 ? (StringUtils.isNotEmpty(text) ? text : null) : text;
	}

	// editors
	@Override
	public final boolean isEditable(ColumnTableModel model, Object object) {
		// Every row of every column follows the same model-wide manual flag.
		return getModel(model).isManualMode();
	}

	// renderers
	public final void onRenderCell(ColumnTableModel model, Object object, Component component, boolean isSelected, boolean hasFocus) {
		// Casts the renderer component to JLabel and shows the same text the comparator sorts on.
		JLabel label = (JLabel) component;
		label.setText(formatValue(toDividend(object)));
	}

	@Override
	public final TableCellRenderer getRenderer(ColumnTableModel model) {
		return DividendsRenderer.INSTANCE;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Comparator getComparator(SortContext context) {
		// The same comparator is returned for every sort context.
		return m_comparator;
	}

	// nonzero switches the column code to its alternate paths; bumped by the comparator
	public static int compareCount;
}
