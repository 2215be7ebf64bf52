/*
 * Table action that presents an Edit button in each row. Performing it asks the dialog's template
 * model to select the row's template path, and the dialog is disposed only when that selection
 * returns true. render leaves the button unchanged.
 */
package com.ib.chart.settings.gui;

import java.awt.Component;

import javax.swing.JButton;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.TableAction;

class EditButtonColumnEditor extends TableAction
{
	private final JButton editButton = new JButton( Language.get("Edit") );
	final ChartTemplateDialog dialog;

	private EditButtonColumnEditor(ChartTemplateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void perform(ColumnTableModel model, Object row, Object value)
	{
	    // The row must be an ItemAction; its path is passed with true as the second argument to
	    // selectTemplate.
	    if (ChartTemplateDialog.getTemplateModel(dialog).selectTemplate(((ItemAction) row).getPath(), true)) {
	        dialog.dispose();
	    }				
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public Component getPresentation() {
		return editButton;
	}
	
	@Override
	public void render(Component component, Object control)
	{
		//do nothing
	}

	EditButtonColumnEditor(ChartTemplateDialog dialog, OwnerActionListener listener) {
		this(dialog);
	}
}
