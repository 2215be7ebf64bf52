/*
 * A checkbox column bound to one boolean order attribute. Rendering ticks the box when the row's
 * order holds that attribute, and editing writes the new value back to the order. Both
 * constructors set the same centered layout with width 40, and they differ only in taking a menu
 * entry or a menu entry group.
 */
package jcolumn;

import norrivio.BooleanAttribute;
import norrivio.attribs.ImbalanceOnly;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.Order;
import jclient.RowContext;

import jtable.basic.ActionRenderer;
import jtable.basic.ColumnTableModel;
import jtable.basic.MiscCellEditor;

public abstract class BooleanAttributeColumn extends AttributeColumn {
	private transient BooleanAttribute attribute;

	public BooleanAttributeColumn(BooleanAttribute _attribute, MenuEntry columnType) {
		super( _attribute, columnType);
		attribute = _attribute;
		m_width = 40;
		m_alignment = SwingConstants.CENTER;
	}

	public BooleanAttributeColumn(BooleanAttribute _attribute, MenuEntryGroup columnType) {
		super(_attribute, columnType);
		attribute = _attribute;
		m_width = 40;
		m_alignment = SwingConstants.CENTER;
	}

	/**
	 * @param row RowContext
	 * @return boolean
	 */
	@Override public boolean isAttributeSet(ColumnTableModel model, Object row) {
		// A row without an order counts as unset, so the attribute is never asked about a null
		// order.
		return ((RowContext) row).getContract() != null
				&& attribute.isSet(((RowContext) row).getContract());
	}

	@Override public void init(AppContext app, Layout l, int id) {	super.init(app, l, id);
		m_cellEditor = MiscCellEditor.CHECK_BOX; }

	@Override public final TableCellRenderer getRenderer(ColumnTableModel model) {
		return ActionRenderer.checkBoxRenderer; }

	@Override public final void onRenderCell(ColumnTableModel model,
			Object row, Component rendererComponent, boolean isSelected, boolean hasFocus) {
		JCheckBox box = (JCheckBox) rendererComponent;
		box.setHorizontalAlignment(m_alignment);

		box.setSelected(isSelected(row));

		applyDefaultColors(rendererComponent);
	}

	@Override public final void onEditCell(ColumnTableModel model,
			Object row, Component rendererComponent, boolean isSelected) {
		// Editing draws the cell exactly like rendering, with focus treated as absent.
		onRenderCell(model, row, rendererComponent, isSelected, false);
	}

	@Override public final void onValueSet(ColumnTableModel model, Object row, Object aValue) {
		Order contract = getOrder((RowContext) row);
		// The value is cast to Boolean, so the editor must hand over a Boolean.
		contract.setAttribute(getAttribute(), ((Boolean) aValue).booleanValue());
		// Any attribute change other than ImbalanceOnly itself makes ImbalanceOnly recompute from
		// the order's updated attribute set.
		if (getAttribute() != ImbalanceOnly.INSTANCE)
			ImbalanceOnly.INSTANCE.update(contract, contract.getAttributes());
	}

	protected boolean isSelected(Object row) {
		Order c = ((RowContext) row).getContract();
		// Membership is tested by the attribute's class, unlike isAttributeSet, which asks the
		// attribute itself.
		return c != null && c.getAttributes().contains(attribute.getClass());
	}
}
