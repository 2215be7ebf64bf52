/*
 * Settings node for market value. Its TablePanel, given this node, is built on the first
 * getSettingsPanel call and reused afterwards, because the node is then marked exclusive.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

/**
 * Settings page for "Market Value"
 */
public class MarketValuePlugin extends GenericConfigNode {
	
    @Override
	public String tagName() {
		return "Market_Value";
	}

    private ConfigRoot createMarketValuePanel() {
    	return new TablePanel( this);
    }
    
    public MarketValuePlugin(GenericConfigNode parent ) {
    	super( parent );
    }

    @Override
	public ConfigPanel getSettingsPanel() {
		// A panel is built only when skipped is false and the node is not yet exclusive.
		if( !InstallExecutionMonitor.skipped && !isExclusive() ) {
			setPanel(createMarketValuePanel());
			setExclusive(true);
		}
		return super.getSettingsPanel();
	}

}
