package jtable.basic;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jxmlable.ISetting;

/**
 * Basic column interface.
 */
public interface IColumn extends ColumnSource, ISetting {
	/**
	 * @return The column caption
	 */
	public String getHeaderText();

	/**
	 * Both base classes return 0, while TableActionColumn takes the value from its action.
	 */
	public int getRowHeight();

	/**
	 * @return The column icon
	 */
	public ImageIcon getIcon();

	/**
	 * @return the cell painting rule for the given row
	 */
	public CellColoringRule getCellColoringRule(Object row);

	public void onMousePressed(ColumnTableModel model, Object config, MouseEvent e);

	public void onMouseReleased(ColumnTableModel model, Object config, MouseEvent e);

	public void onMouseClicked(ColumnTableModel model, Object config, MouseEvent e);

	public void onRowPressed(RowContext context, ColumnTableModel model, Object config, MouseEvent e);

	public void onRowReleased(RowContext context, ColumnTableModel model, Object config, MouseEvent e);

	public void onMouseEntered(ColumnTableModel model, Object config, MouseEvent e);

	public void onMouseExited(ColumnTableModel model, Object config, MouseEvent e);

	/**
	 * ShowableColumn ignores popup-trigger events and sorts only when both the column and the
	 * event qualify.
	 */
	public void handleSortRequest(RowContext context, MouseEvent e);

	/**
	 * @return The Footer Text, or null to display nothing.
	 */
	public String getFooterText(ColumnTableModel model);

	/**
	 * @return cell Tool Tip text, or null for none
	 */
	public String getTooltip(ColumnTableModel model, Object config, MouseEvent e);

	public TableCellRenderer getRenderer(ColumnTableModel model);

	public TableCellRenderer getHeaderRenderer();

	/**
	 * Called during rendering so the column can adjust the renderer component for this row and its
	 * selection or focus.
	 */
	public void onRenderCell(ColumnTableModel model, Object config, Component comp, boolean isSelected, boolean isFocused);

	public boolean isEditable(ColumnTableModel model, Object config);

	public TableCellEditor getEditor(ColumnTableModel model, Object config);

	public void onEditCell(ColumnTableModel model, Object config, final Component render, boolean isSelected);

	public void onValueSet(ColumnTableModel model, Object config, Object aValue);

	/**
	 * Visibility flag; ShowableColumn starts every column as shown.
	 */
	public boolean shown();

	public void setShown(boolean shown);

	public boolean isRequired();

	/**
	 * Background rule per row; ShowableColumn returns BG_PROTECTED unless overridden.
	 */
	public static enum CellColoringRule {
		BG_PROTECTED,
		DELAYED_FROZEN_BG_ALLOWED;
	};

	/**
	 * @return the header's Tool Tip text; by default the cell tooltip without a row or mouse event
	 */
	public default String getTooltip(ColumnTableModel model) {
		return getTooltip(model, null, null);
	}

	/**
	 * @return the column's name in the model: its caption
	 */
	public default String columnName(ColumnTableModel model) {
		return getHeaderText();
	}

	/**
	 * Hands a mouse event of the table showing the model to the handler of its kind (pressed,
	 * released, clicked, entered, exited), with config as the row.
	 */
	public default void onMouseEvent(Object config, MouseEvent e) {
		if (!(e.getSource() instanceof javax.swing.JTable)
				|| !(((javax.swing.JTable) e.getSource()).getModel() instanceof ColumnTableModel)) {
			return;
		}
		ColumnTableModel model = (ColumnTableModel) ((javax.swing.JTable) e.getSource()).getModel();
		switch (e.getID()) {
		case MouseEvent.MOUSE_PRESSED:
			onMousePressed(model, config, e);
			break;
		case MouseEvent.MOUSE_RELEASED:
			onMouseReleased(model, config, e);
			break;
		case MouseEvent.MOUSE_CLICKED:
			onMouseClicked(model, config, e);
			break;
		case MouseEvent.MOUSE_ENTERED:
			onMouseEntered(model, config, e);
			break;
		case MouseEvent.MOUSE_EXITED:
			onMouseExited(model, config, e);
			break;
		default:
			break;
		}
	}
}
