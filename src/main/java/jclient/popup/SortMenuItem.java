/*
 * Menu item that offers to sort a table by the clicked column. updateFor stores the table and
 * column for the CompressedViewActionListener to read back through the static accessors. It also
 * decides visibility and builds a label that includes the current sort state.
 */
package jclient.popup;

import javax.swing.JMenuItem;

import jcolumn.Column;
import jcolumn.ColumnSortMouseHandler;
import jcolumn.sort.SortSupport;

import jtable.basic.JtsTable;

import veldaren.menu.MenuItemSource;

import jutils.StringHelper;

import trader.common.data.table.TableModel2;
import trader.common.tag.TagConstants;

public class SortMenuItem extends JMenuItem implements
		MenuItemSource {
	/**
	 * The menu key is a fixed constant, so it stays the same even though the item text changes
	 * with each column.
	 */
	private static final String SORT_ITEM_TEXT = "SortMenuItem";
	private Column sortColumn;
	private JtsTable sortTable;

	/* (non-Javadoc)
	 * @see veldaren.menu.MenuItemSource#getMenuKey()
	 */
	public String getMenuKey() {
		return SORT_ITEM_TEXT;
	}

	public SortMenuItem() {
		addActionListener(new CompressedViewActionListener(this));
	}

	/**
	 * A model that is not a JtsTable is passed on as null, and isSortable then decides visibility.
	 */
	public void setFromDataTable(final TableModel2 dataTable, final Column column) {
		// Any model that is not a JtsTable is passed on as null, and isSortable then decides
		// whether the item shows.
		updateFor( (dataTable instanceof JtsTable) ? (JtsTable) dataTable
                : null, column);
	}
	
	public void updateFor(final JtsTable sortTable, final Column sortCol) {
		// The table and column are stored even when the item ends up hidden, so the accessors
		// return the last values passed in.
		this.sortTable = sortTable;
		this.sortColumn = sortCol ;
		if (SortSupport.isSortable(sortTable, sortCol)) {
			setVisible(true);
			// Example: with sort text "Sort", header "Last" and state tag "Desc", the label reads
			// "Sort Last (Desc)". When the tag has no text, it reads "Sort Last".
			String stateTag = ColumnSortMouseHandler.sortStateTag(sortTable, sortColumn);
			String label = TagConstants.SORT.text() 
			+ " " 
			+ sortColumn.getHeaderText()
			+ (StringHelper.hasText(stateTag)?" ("+stateTag+")":"");
			setText(label);
		} else {
			setVisible(false);
		}
	}
	
	static JtsTable sortTableOf(SortMenuItem item) {
		return item.sortTable;
	}

	static Column sortColumnOf(SortMenuItem item) {
		return item.sortColumn;
	}
}
