/*
 * Orders index definitions by description or by contract symbol. It reads the model's sort flag on
 * each comparison, so a flag change applies to the next sort.
 */
package com.ib.chart.gui;

import java.util.Comparator;

import index.IndexDefinition;

class IndexComparator implements Comparator {

	final IndexListModel model;

	IndexComparator(IndexListModel model) {
		this.model = model;
	}

	public int compareIndexes(IndexDefinition index1, IndexDefinition index2) {
		if (IndexListModel.isSortByDescription(this.model)) {
			return index1.getDescription().compareTo(index2.getDescription());
		}
		return index1.getContract().getSymbol().compareTo(index2.getContract().getSymbol());
	}

	public int compare(Object object1, Object object2) {
		// Both arguments must be IndexDefinition instances or the casts fail.
		return this.compareIndexes((IndexDefinition) object1, (IndexDefinition) object2);
	}
}
