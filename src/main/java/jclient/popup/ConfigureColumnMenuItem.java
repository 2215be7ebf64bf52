/*
 * Offers a menu item that configures one table column under a fixed layout scope. bind stores the
 * table and column, then shows the item only when the table's column layout contains that column,
 * relabelling it with that column's label. A click goes through ConfigureColumnListener, which
 * reads the bound table, column and scope through the static accessors.
 */
package jclient.popup;

import javax.swing.JMenuItem;

import jclient.AppContext;

import jcolumn.Column;

import ji18n.Language;

import jtable.layout.LayoutScope;
import jtable.layout.LayoutScope2;

import veldaren.menu.MenuItemSource;
import veldaren.menu.MenuLabels;

import trader.common.data.table.TableModel2;

public class ConfigureColumnMenuItem extends JMenuItem implements MenuItemSource {
	private final LayoutScope2 scope;
	private final String label;
	private TableModel2 table;
	private Column column;
	 
	@Override
	public String getLabel() {
		return label;
	}

	public ConfigureColumnMenuItem( LayoutScope2 scope_) {
		scope = scope_;
		// Built from an empty column name, so the stored label does not depend on which column is
		// bound later; only the visible text changes in updateVisibility.
		label = MenuLabels.normalize( configureText( ""));
		addActionListener( new ConfigureColumnListener( this));
	}
	
	public void bind( TableModel2 table_, Column column_) {
		column = column_;
		table = table_;
		// The table passed in must not be null, because updateVisibility dereferences it at once.
		updateVisibility();
	}
	
	private void updateVisibility() {
		Column col = table.columnLayout().findColumn( column); 
		if (col == null) {
			setVisible( false);
		}
		else {
			setVisible( true);
			setText( configureText( col.getLabel()));
		}
	}
	
	/**
	 * For a column labelled "Price" this yields the translation of "Configure", then " Price ",
	 * then the translation of "Column" followed by "...".
	 */
	private String configureText( String columnName) {
		return Language.translate( "Configure") + " " + 
		columnName + " " + Language.translate( "Column") + "...";
	}

	private void onConfigure() {
		if (column != null) {
			AppContext.getInstance().getMainWindow().getLayoutManager().configureLayout( LayoutScope.TABLE, table, new ConfigureColumnCallback( this));
		}
	}

	// accessors used by the item's listener and callback
	static void configure( ConfigureColumnMenuItem item) {
		item.onConfigure();
	}

	static Column getColumn( ConfigureColumnMenuItem item) {
		return item.column;
	}

	static TableModel2 getTable( ConfigureColumnMenuItem item) {
		return item.table;
	}

	static LayoutScope2 getScope( ConfigureColumnMenuItem item) {
		return item.scope;
	}
}
