/*
 * Settings panel that edits an ExecTableColumnMgr's column collection through a ReorderPanel.
 * loadColumns fills the selector from the manager's current columns, and applyChanges writes the
 * selector's value back to the manager.
 */
package feature.configure.plugins.custom;

import feature.configure.ConfigNodeAction;
import feature.configure.panels.generic.ConfigRoot;

import jcolumn.ReorderOptions;
import jcolumn.ReorderPanel;

import talrenex.ColumnSelectionModel;
import talrenex.ExecTableColumnCollection;
import talrenex.ExecTableColumnMgr;

import ji18n.Language;

class ColumnsPanel extends ConfigRoot {
	ReorderPanel columnsSelector = new ReorderPanel(Language.get("Columns"));
	ExecTableColumnMgr columnMgr;

	ColumnsPanel(ExecTableColumnMgr columnMgr) {
		super();
		addComponent(columnsSelector, 101);
		this.columnMgr = columnMgr;
	}

	@Override
	protected void loadColumns() {
		ExecTableColumnCollection columns = columnMgr.getColumns();
		// A new selection model, which is given this panel, is created on every load.
		this.columnsSelector.setModel(
				new ColumnSelectionModel(columns, this), ReorderOptions.DEFAULT);
	}

	@Override
	public void applyChanges(boolean force) throws ConfigNodeAction {
		// Writes the reordered collection back whatever the force argument is. The cast holds
		// while the selector's value comes from the model set in loadColumns.
		columnMgr.setColumns((ExecTableColumnCollection) this.columnsSelector
				.getValue());
	}
}
