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
		// The column is found by key in the given layout; only if it exists is it configured,
		// otherwise an error is logged.
		Column col = layout.findColumn( ConfigureColumnMenuItem.getColumn( listener.context).getKey());
		if (col != null) {
			// Configures the context's column with the context scope; the match above only
			// confirms the layout holds it.
			ConfigureColumnMenuItem.getColumn( listener.context).configure( ConfigureColumnMenuItem.getScope( listener.context));
		}
		else {
			StringUtils.logError( "Column not defined in global layout:" + ConfigureColumnMenuItem.getColumn( listener.context));
		}
	}
}
