/*
 * Menu item that appears only for a column the sort handler treats as a sort column. Its listener
 * reads the stored column back through the static getColumn accessor.
 */
package jclient.popup;

import javax.swing.JMenuItem;

import jcolumn.Column;
import jcolumn.ColumnSortMouseHandler;

import veldaren.menu.MenuItemSource;
import veldaren.menu.MenuLabels;

import trader.common.tag.TagConstants;

public class ColumnMenuItem2 extends JMenuItem implements MenuItemSource {
	
	
    private Column column;
    /**
     * Field initializers run after super(...), so getText() here already returns the sort-column
     * label, and the key is derived from that text.
     */
    private final String name = MenuLabels.keyFor(getText());
    /* (non-Javadoc)
     * @see veldaren.menu.MenuItemSource#getMenuKey()
     */
    public String getMenuKey() {
        return this.name;
    }
    public ColumnMenuItem2() {
        super(TagConstants.SORT_COLUMN_ITEM.text());
        addActionListener(new ShowColumnsActionListener(this));
    }
  

	public void setColumn(Column column) {
	    this.column = column ;
	    // An item bound to a column that is not a sort column, or to null, is hidden until
	    // setColumn is called again.
	    this.setVisible(ColumnSortMouseHandler.isSortColumn(this.column));
	}
	
	static Column getColumn(ColumnMenuItem2 sortColumnMenuItem) {
		return sortColumnMenuItem.column;
	}
}
