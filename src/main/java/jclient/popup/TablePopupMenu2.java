/*
 * Holds a client popup menu for a table, built with insert-row and delete-rows items whose actions
 * receive this holder. Subclasses rebuild the menu with clearItems, addDefaultItems, addItem and
 * addSeparator, and showAt displays it at a point on a table. The holder's showPopup and hidePopup
 * do nothing, so display goes through showAt. reset is passed on to the menu.
 */
package jclient.popup;

import java.awt.Point;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.AppContext;
import jclient.ClientMenuOwner;
import jclient.ClientPopupMenu;
import jclient.CustomTable;

import jclient.page.PageManager;

import trader.common.tag.TagConstants;

public class TablePopupMenu2 implements PopupMenuHolder {
	private final AppContext app;
	private final ClientPopupMenu popupMenu;
	/**
	 * Both default items are created once and reused, so calling addDefaultItems after clearItems
	 * re-adds the same instances with their listeners.
	 */
	private final JMenuItem insertRowItem = new JMenuItem( TagConstants.INSERT_ROW.getText());
	private final JMenuItem deleteRowsItem = new JMenuItem( TagConstants.DELETE_ROWS.getText());
	
	protected AppContext getApp() {
		return app;
	}
	
	protected ClientMenuOwner getOwner() {
		return popupMenu.getOwner();
	}
	
	public ClientPopupMenu getMenu() {
		return popupMenu;
	}
	
	protected void setTable( CustomTable table_) {
		popupMenu.setTable( table_);
	}
	
	PageManager getPageManager() {
		return app.getPageManager();
	}
	
	@Override
	public JPopupMenu getPopupMenu() {
		return popupMenu;
	}
	
	public TablePopupMenu2() {
		app = AppContext.getInstance();
		popupMenu = new ClientPopupMenu();
		insertRowItem.addActionListener( new InsertRowAction( this));
		deleteRowsItem.addActionListener( new DeleteRowsAction( this));
		addDefaultItems();
	}
	
	protected void clearItems() {
		popupMenu.removeAll();
	}
	
	protected void addDefaultItems() {
		popupMenu.add( insertRowItem);
		popupMenu.add( deleteRowsItem);
	}
	
	protected void addItem( JMenuItem item) {
		popupMenu.add( item);
	}
	
	protected void addSeparator() {
		popupMenu.addSeparator();
	}
	
	public void showAt( CustomTable table_, Point point_) {
		// The coordinates are taken relative to the given table.
		popupMenu.show( table_, point_.x, point_.y);
	}
	
	@Override
	public void showPopup( Object source_) {
	}
	
	@Override
	public void hidePopup() {
	}
	
	@Override
	public void reset() {
		popupMenu.reset();
	}

	// accessor used by the menu's actions
	static ClientPopupMenu menuOf( TablePopupMenu2 popup) {
		return popup.popupMenu;
	}

	/** The popup as its page hands it out. */
	public PopupMenuHolder getHolder() {
		return this;
	}
}
