/*
 * A list model of ColumnItem entries in which toggleShown flips one item's shown flag and reports
 * a change for that row only.
 */
package com.ib.chart.settings.gui;

import talrenex.ToggleModel;

import veldaren.ListModelBase;

class ToggleListModel extends ListModelBase implements ToggleModel
{
	private ToggleListModel()
	{
	}

	public void toggleShown(int index)
	{
		ColumnItem col = (ColumnItem) getElementAt(index);
		col.setShown(!col.shown());
		fireContentsChanged(this, index, index);
	}
}
