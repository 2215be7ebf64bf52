/*
 * Settings node for the market value columns. Its MarketValuePanel, given this node, is created on
 * the first getSettingsPanel call and is reused once the node is exclusive.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

/**
 * Settings page for "Market Value Columns"
 */
public class MarketValueColumnsPlugin extends GenericConfigNode {

	public MarketValueColumnsPlugin(GenericConfigNode parent) {
		super(parent);
	}

	@Override
	public ConfigPanel getSettingsPanel() {
		// A panel is built only when skipped is false and the node is not yet exclusive.
		if( !InstallExecutionMonitor.skipped && !isExclusive() ) {
			setPanel(createColumnsPanel());
			setExclusive(true);
		}
		return super.getSettingsPanel();
	}

	private ConfigRoot createColumnsPanel() {
		return new MarketValuePanel(this);
	}

	@Override
	public String tagName() {
		return "Market_Value_Columns";
	}
}
