/*
 * Handles a click on the configure-column menu item by asking the main window's layout manager to
 * run a ColumnLayoutCallback against the global layout for the bound table's column layout;
 * without a bound column it only logs an error.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.AppContext;

import jutils.StringUtils;

class ConfigureColumnListener implements ActionListener {
	final ConfigureColumnMenuItem context;
	
	ConfigureColumnListener( ConfigureColumnMenuItem context_) {
		context = context_;
	}
	
	
	@Override
	public void actionPerformed( ActionEvent e) {
		// The column stays null until bind has run on the item.
		if (ConfigureColumnMenuItem.getColumn( context) != null) {
	        AppContext.getInstance().getMainWindow().getLayoutManager().withGlobalLayout(ConfigureColumnMenuItem.getTable( context).columnLayout(), new ColumnLayoutCallback( this)); 
		}
		else {
			StringUtils.logError( "unexpected context");
		}
	}
}
