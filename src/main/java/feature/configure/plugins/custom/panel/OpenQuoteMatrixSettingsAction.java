/*
 * Action that opens the settings page of a quote matrix tab. It finds the configuration node under
 * "Windows" that is keyed by the tab's title. It then asks the configuration to show that node's
 * tooltip entry with the tab's config key.
 */
package feature.configure.plugins.custom.panel;

import java.awt.event.ActionEvent;

import feature.configure.ConfigNode;
import feature.configure.plugins.generic.GenericConfigNode;

import jutils.StringUtils;

import trader.action.AppAction;
import trader.quotematrix.QuoteMatrixTab;

class OpenQuoteMatrixSettingsAction extends AppAction {
	
	final QuoteMatrixTab tab;

	OpenQuoteMatrixSettingsAction(QuoteMatrixTab tab) {
		this.tab = tab;
	}

	public void actionPerformed(ActionEvent ev) {
		// A null tab is logged, and the action does nothing.
		if( tab == null ){
			StringUtils.log( "Can't open settings for Quote Matrix since tabable is null." );
			return;
		}	
		String title = tab.getTitle();
		InstallExecutionMonitor.check();
		ConfigNode node = GenericConfigNode.getClientSession().getConfigurationManager().findNodeByKeys( "Windows", title);
		// A missed lookup is retried once after InstallExecutionMonitor.check(); a second miss is
		// logged and ends the action.
		if ( node == null ) {
			InstallExecutionMonitor.check();
			node = GenericConfigNode.getClientSession().getConfigurationManager().findNodeByKeys( "Windows", title);
		}
		if ( node == null ) {
			StringUtils.log( "Can't open settings for Quote Matrix titled: " + tab.getTitle() );
			return;
		}	
		GenericConfigNode.getClientSession().getConfiguration().showNode( node.getTooltip(), tab.getConfigKey());
	}
}
