package feature.selector;

import jtable.basic.IColumn;

import feature.selector.menu.DialogListener;

/**
 * A listener that processes the most recent user-selection, toggling
 * the visibility of an IColumn if the user has confirmed his choice.
 */
class ColumnToggleListener implements DialogListener {
	
	final Feature feature;
	final IColumn column;
	final int index;
	final ColumnDialogOwner owner;
	
	ColumnToggleListener(ColumnDialogOwner owner, Feature feature, IColumn column, int index) {
		this.owner = owner;
		this.feature = feature;
		this.column = column;
		this.index = index;
	}
	
	/**
	 * Cancelling leaves the feature and the column unchanged.
	 */
	public void onCancel() {
	}
	
	/**
	 * The feature is activated and committed before the column is touched, so the column reflects
	 * the committed state.
	 */
	public void onOK() {
		feature.setActive(true, false);
		feature.commit();
		boolean shown = column.shown();
		// While FeatureCatalog.featureFlag is set, the column keeps its current visibility;
		// otherwise it is toggled.
		if (!FeatureCatalog.featureFlag) {
			shown = !shown;
		}
		column.setShown(shown);
		// Redraws only the single row at index.
		ColumnDialogOwner.updateRows(owner, index, index);
	}
}
