/*
 * A JPanel whose layout manager is set at construction; addComponents adds an array of components
 * in array order, which is the order the layout receives them.
 */
package com.ib.chart.settings.gui;

import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ComponentPanel extends JPanel
{
	public ComponentPanel(final LayoutManager manager)
	{
		setLayout(manager);
	}
	
	public void addComponents(final JComponent[] components)
	{
		for (int i = 0; i < components.length; i++)
		{
			add(components[i]);
		}
	}
}
