/*
 * Adapts TableHelper to an IndexSelectorDialog: the app context and table come from static
 * accessors on the dialog, and the dialog itself serves as the window.
 */
package com.ib.chart.settings.gui;

import java.awt.Window;

import javax.swing.JTable;

import jbasket.TableHelper;

import jclient.AppContext;

class IndexSelector extends TableHelper
{
	final IndexSelectorDialog owner;

	private IndexSelector(IndexSelectorDialog owner)
	{
		this.owner = owner;
	}

	@Override
	protected AppContext getAppContext()
	{
		return IndexSelectorDialog.getAppContext(owner);
	}

	@Override
	protected JTable getTable()
	{
		return IndexSelectorDialog.getTable(owner);
	}

	@Override
	public Window getWindow()
	{
		return owner;
	}
}
