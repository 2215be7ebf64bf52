/*
 * A table action shown as a Delete button. After the user confirms, it deletes a template item,
 * removes its row from the table model and removes its key from the application's template store.
 */
package com.ib.chart.settings.gui;

import java.awt.Component;

import javax.swing.JButton;

import jclient.AppContext;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.TableAction;

import jutils.StringUtils;

class TemplateDeleteAction extends TableAction
{
	final TemplateListPanel owner;

	private final JButton deleteButton = new JButton(Language.getText("Delete"));

	private TemplateDeleteAction(TemplateListPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void perform(ColumnTableModel model, Object item, Object columnObject)
	{
		ItemAction action = (ItemAction) item;
		if (!StringUtils.confirm(owner, Language.getText("Delete_Template_conf") + "\n" + action.getName()))
			return;

		action.delete();
		// The row is read before removal so that the rows-deleted event names the position the
		// item occupied.
		int row = model.indexOf(item);
		model.removeItem(item);
		model.fireTableRowsDeleted(row, row);

		AppContext.getInstance().getTemplates().remove(action.getKey()); 
	}

	@Override
	public String getName()
	{
		return null;
	}

	@Override
	public Component getPresentation()
	{
		return deleteButton;
	}

	@Override
	public void render(Component comp, Object itemToEdit)
	{
	}
}
