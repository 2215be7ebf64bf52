/*
 * Once the layout manager hands over the global layout, finds the column matching the menu item's
 * bound column and configures it with the item's scope, or logs an error if the layout lacks that
 * column.
 */
package jclient.popup;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.layout.LayoutAction;

import jutils.StringUtils;

class ColumnLayoutCallback implements LayoutAction {
	final ConfigureColumnListener listener;
	
	ColumnLayoutCallback( ConfigureColumnListener listener_) {
		listener = listener_;
	}

	@Override
	public void apply( Layout layout) {
		// The match is by key, so the column configured is the one the layout returns.
		Column col = layout.findColumn( ConfigureColumnMenuItem.getColumn( listener.context).getKey());
		if (col != null) {
			// Configures the layout's matching column with the context scope.
			col.configure( ConfigureColumnMenuItem.getScope( listener.context));
		}
		else {
			StringUtils.logError( "Column not defined in global layout:" + ConfigureColumnMenuItem.getColumn( listener.context));
		}
	}
}
