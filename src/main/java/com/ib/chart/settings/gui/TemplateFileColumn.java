/*
 * Shared read-only column, reached through INSTANCE, that shows the file name of an ItemAction row
 * in a left-aligned label under a localized header; getRowHeight reports 200.
 */
package com.ib.chart.settings.gui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.NonEditableColumn;

public class TemplateFileColumn extends NonEditableColumn
{
	public static final TemplateFileColumn INSTANCE = new TemplateFileColumn();
	
	private TemplateFileColumn()
	{
		
	}
	
	public String getHeaderText()
	{
		return Language.get("Template_file");
	}
	
	@Override
	public int getRowHeight()
	{
		return 200;
	}
	
	public void onRenderCell(final ColumnTableModel model, final Object row, final Component editor, final boolean selected, final boolean hasFocus)
	{
		// The renderer must be a JLabel and the row an ItemAction, or these casts throw.
		final JLabel l = (JLabel) editor;
		l.setHorizontalAlignment(SwingConstants.LEFT);
		l.setText(((ItemAction) row).getFileName());
	}
}
