/*
 * A combo box model tied to a chart window config that calls onSelectionChanged in subclasses
 * after each selection it accepts.
 */
package com.ib.chart.settings.gui;

import javax.swing.DefaultComboBoxModel;

import chart.settings.ChartWindowConfig;

public abstract class ConfigComboBoxModel extends DefaultComboBoxModel
{
	private final ChartWindowConfig config;

	protected ChartWindowConfig getConfig()
	{
		return config;
	}

	public ConfigComboBoxModel(ChartWindowConfig config)
	{
		this.config = config;
	}

	@Override
	public void setSelectedItem(Object item)
	{
		if (item != null && getIndexOf(item) >= 0)
		{
			super.setSelectedItem(item);
			onSelectionChanged();
			return;
		}
		// A null item or one not in the list falls back to the first element; when the list is
		// empty, nothing changes and no callback fires.
		if (getSize() <= 0)
		{
			return;
		}
		super.setSelectedItem(getElementAt(0));
		onSelectionChanged();
	}

	protected abstract void onSelectionChanged();

	public void selectIndex(int i)
	{
		setSelectedItem(getElementAt(i));
	}

	public int indexOfSelected()
	{
		return getIndexOf(getSelectedItem());
	}
}
