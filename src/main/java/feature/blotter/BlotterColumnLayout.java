/*
 * Column set for the blotter table that reports itself as neither sortable nor filterable. It
 * clears columns wholesale and adds one fixed extra column id and one fixed optional column id.
 * Its layouts fall back to the BlotterColumnDefaults lists. Base column ids from the superclass
 * pass through BlotterColumnDefaults.adjustWidths before use.
 */
package feature.blotter;

import jcolumn.ColumnSetBase;
import jcolumn.Columns;
import jcolumn.Layout;

class BlotterColumnLayout extends ColumnSetBase {

	BlotterColumnLayout(String layoutName, int[] widths, int[] minWidths, int[] maxWidths) {
		super(layoutName, widths, minWidths, maxWidths);
	}

	@Override
	public void clearColumns(Columns columns) {
		columns.clear();
	}

	@Override
	public void addExtraColumns(Columns columns) {
		columns.insertColumn(3024);
	}

	public boolean isSortable() {
		return false;
	}

	public boolean isFilterable() {
		return false;
	}

	@Override
	public void addOptionalColumns(Columns columns) {
		columns.addColumn(3302);
	}

	@Override
	public Layout createLayout() {
		Layout layout = super.createLayout();
		// fall back to the default columns when either list is empty
		if ((layout.getMainColumns().size() == 0) || (layout.getExtraColumns().size() == 0)) {
			// Both lists get the defaults even when only one was empty, and neither list is
			// cleared first, so a non-empty list keeps its columns and gains the defaults as well.
			for (int columnId : BlotterColumnDefaults.mainColumns()) {
				layout.getMainColumns().addColumn(columnId);
			}
			for (int columnId : BlotterColumnDefaults.extraColumns()) {
				layout.getExtraColumns().addColumn(columnId);
			}
		}
		return layout;
	}

	@Override
	protected int[] getBaseColumnIds() {
		return BlotterColumnDefaults.adjustWidths(super.getBaseColumnIds());
	}
}
