/*
 * Help menu item bound to a table column. It is visible only while a column is set, and its
 * MenuController reads that column through columnOf.
 */
package jclient.popup;

import jcolumn.Column;

import veldaren.menu.MenuItemSource;
import veldaren.menu.MenuLabels;

import trader.common.tag.TagMenuItem;

public class HelpMenuItem extends TagMenuItem implements MenuItemSource {
    private Column column;
    /**
     * This runs after the super constructor has set the "Show_help" text, so the key is derived
     * from that label.
     */
    private final String displayName = MenuLabels.keyFor(getText());
    /* (non-Javadoc)
     * @see veldaren.menu.MenuItemSource#getMenuKey()
     */
    public String getMenuKey() {
        return this.displayName;
    }
    public HelpMenuItem() {
        super("Show_help");
        addActionListener(new MenuController(this));
    }
  

	public void setColumn(Column column) {
	    this.column = column ;
        // Passing null hides the item, so the help action never fires without a column.
        setVisible(this.column != null);
	}
	
	static Column columnOf(HelpMenuItem helpMenuItem) {
		return helpMenuItem.column;
	}
}
