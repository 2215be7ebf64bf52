/*
 * An actions column whose cells act as cancel buttons for a row's order. A click first gives the
 * table model a chance to handle it. It then cancels a cancelable order through the hotkey handler
 * found from the mouse event, or through the order manager when no handler is found. Rendering
 * puts the cancel text, an abbreviated form and the pressed state on a centered label that uses an
 * abbreviating UI.
 */
package jcolumn;

import feature.blotter.CancelColumnListener;
import feature.blotter.ChildCancelListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.Order;
import jclient.RowContext;

import jcolumn.composite.AbbreviatingLabelUI;
import jcolumn.model.OrderAccessor;

import jfix.BaseOrder;

import pelbetec.HotkeyAction;
import pelbetec.selection.SelectionFactory;
import pelbetec.selection.SelectionProvider;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.TextRenderer;

import jutils.Colors;
import jutils.StringUtils;

import scanner.ScannerTableModel;

import trader.common.hotkey.HotkeyHandler;

public class CancelOrderColumn extends ButtonOrderColumn {

	public CancelOrderColumn() {
		super(3296, 3320, ColumnTypes.ActionsType);
		setWidth(50);
	}

	public CancelOrderColumn(OrderAccessor _orderAccessor) {
		this();
		setOrderAccessor(_orderAccessor);
	}

	@Override
	public void init(AppContext app, Layout l, int id) {
		super.init(app, l, 3296);
		m_header = Language.getString("Cancel");
		m_toolTip = Language.getString("Column_Tip_31");
		applyButtonColors();
	}

	/**
	 * Styles a throwaway JButton as a warning and copies its foreground and background, so the
	 * column's colors match a warning button.
	 */
	private void applyButtonColors() {
		JComponent button = new JButton();
		Colors.styleWarning(button);
		setForegroundColor(button.getForeground());
		setBackgroundColor(button.getBackground());
	}

	@Override public void onMouseClicked(ColumnTableModel model, 
			Object value, MouseEvent evt) {
		RowContext row = (RowContext) value;
		// Clicks are ignored while a scanner model reports an update in progress, matching the
		// blank text drawn in that state.
		if (model instanceof ScannerTableModel && 
				((ScannerTableModel) model).isUpdateInProgress()) {
			StringUtils.logInfo("Can't click - update in progress");
			return;
		}

		Order order = getOrder(row);
		if (order == null)
			return;

		// A model that listens for cancel clicks takes over completely, and the order is not
		// cancelled here.
		if (model instanceof CancelColumnListener) {
			((CancelColumnListener) model).onCancelColumnClicked();
			return;
		}

		boolean shouldCancel = false;

		shouldCancel = order.isChildOrder();

		// For a child order, a model listening for child cancels takes over; otherwise the child
		// falls through to the normal cancelable check.
		if (shouldCancel && model instanceof ChildCancelListener) {
			((ChildCancelListener) model).onCancelColumnClicked();
			return;
		}
		shouldCancel = order.getState().isCancelable();

		if (shouldCancel) {
			// The hotkey handler gets a selection built from this order and the event's selection
			// provider.
			HotkeyHandler hotkeyHandler = HotkeyAction.getHotkeyHandler(evt); 
			if (hotkeyHandler != null) {
				SelectionProvider sp = HotkeyAction.getSelectionProvider(evt);
				hotkeyHandler.handle(SelectionFactory.forOrder(order, sp), true, sp);
			} else {
				StringUtils.logWarning("can't locate hotkey handler, falling back to the old way");
				getAppContext().getOrderManager().cancel(order);
			}
		}
	}


	@Override public void renderCell(RowContext row, boolean isSelected, Component c) {
		if (getOrder(row) == null) return;
		applyPressedState(c, getOrder(row));
	}

	public void applyPressedState(Component c, Order order) {
		// Only cancelable orders get the column's button colors.
		if (order.getState().isCancelable())
			applyDefaultColors(c);
	}

	public static final TextRenderer centeredRenderer = new TextRenderer() {
		// Any alignment request is replaced by CENTER, so setters elsewhere cannot move the text.
		@Override public void setHorizontalAlignment(int alignment) { // always centered
			super.setHorizontalAlignment(SwingConstants.CENTER);
		}
		@Override protected void prepareComponent(JTable table, boolean isSelected, boolean hasFocus) {
			super.prepareComponent(table, isSelected, hasFocus);
			setFont(TransOrderColumn.shrinkFont(getFont()));
		}
	};
	static {
		centeredRenderer.setUI(AbbreviatingLabelUI.INSTANCE);
	}

	@Override public TableCellRenderer getRenderer(ColumnTableModel model) {
		return centeredRenderer;
	}

	@Override public void onRenderCell(ColumnTableModel model, Object value,
			Component component, boolean isSelected, boolean hasFocus) {
		RowContext row = (RowContext) value;
		Order order = getOrder(row);
		JLabel label = (JLabel) component;
		// True only for a scanner model in the middle of an update; the cell is then drawn blank
		// with no abbreviation.
		boolean isScanner = model instanceof ScannerTableModel &&
				((ScannerTableModel) model).isUpdateInProgress();

		label.setText(((order == null) || isScanner) ? "" : order.getCancelText(true));
		if ((order != null) && !isScanner)
			label.putClientProperty("abbrText", order.getCancelText(false));

		// pressedIn is true only when this row's order is cancelable and the column's press is on
		// this row.
		if ((row != null) && (getOrder(row) != null)) {
			if (getOrder(row).getState().isCancelable()) { 
				label.putClientProperty("pressedIn",
						Boolean.valueOf(isPressedIn(value)));
			} else {
				label.putClientProperty("pressedIn", Boolean.FALSE);
			}
		} else label.putClientProperty("pressedIn", Boolean.FALSE);

		// renderCell may repaint the background; its result is saved as aroundBg, and the label's
		// own background is then restored.
		Color prevBg = component.getBackground();
		renderCell(row, isSelected, component);
		label.putClientProperty("aroundBg", component.getBackground());
		component.setBackground(prevBg);
	}

	@Override
	public boolean isEditableCell(ColumnTableModel model) { return false; }
	@Override
	public boolean isCellEnabled(RowContext r, ColumnTableModel model) { return true; }
}
