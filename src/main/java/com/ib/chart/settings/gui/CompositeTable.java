/*
 * Editable table backed by a CompositeTableModel. Its column widths come from the model's column
 * definitions, and its popup offers a Delete entry driven by a MenuController. The popup menu is
 * built on the first trigger and reused afterwards.
 */
package com.ib.chart.settings.gui;

import java.awt.event.MouseEvent;

import javax.swing.table.TableColumnModel;

import belvalio.chart.ChartContractData;

import veldaren.ActionPopupMenu;

import trader.common.ui.JtsEditableTable;

public class CompositeTable extends JtsEditableTable
{	
	private ActionPopupMenu m_popupMenu;
	private final CompositeTableModel m_model; 
	
	public CompositeTable(final CompositeTableModel model)
	{
		super(model, model.getColumns().getColumnModel());
		m_model = model;
		applyTableWidth();
	}

	private void applyTableWidth()
	{
		TableColumnModel cm = getColumnModel();
		// Each view column's width is set from the getRowHeight value of the model column at the
		// same index, so both column lists must be in the same order.
		for (int i = 0; i < cm.getColumnCount(); i++)
			cm.getColumn(i).setWidth(m_model.getColumns().getColumn(i).getRowHeight());
	}
	
	@Override
	protected void onPopupTrigger(final MouseEvent e)
	{		
		ChartContractData selected = (ChartContractData) getSelectedRowObject();	
		// A selected row whose contract data has no contract gets no popup; with nothing selected
		// the popup is still shown.
		if (selected != null && selected.getContract() == null) return;
		
		if (m_popupMenu == null)
		{
			m_popupMenu = ActionPopupMenu.create(
				"Delete", 
				false, 
				new MenuController(this)
			);
		}
		m_popupMenu.show(e.getComponent(), e.getPoint().x, e.getPoint().y);
	}
}
