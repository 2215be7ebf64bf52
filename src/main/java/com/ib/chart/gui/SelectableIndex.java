/*
 * An index definition together with its selected and selectable states.
 */
package com.ib.chart.gui;

import index.IndexDefinition;

interface SelectableIndex {
	IndexDefinition getIndex();

	boolean isSelected();

	public abstract boolean isSelectable();
}
