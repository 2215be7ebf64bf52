/*
 * Settings node for the market value summary columns. Its MarketValueSummaryPanel, given this
 * node, is built on the first getSettingsPanel call and reused afterwards, because the node is
 * then marked exclusive.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

/**
 * Settings page for "Market Value Summary Columns"
 */
public class MarketValueSummaryColumnsPlugin extends GenericConfigNode {

	public MarketValueSummaryColumnsPlugin(GenericConfigNode parent) {
		super(parent);
	}

	@Override
	public String tagName() {
		return "Market_Value_Summary_Columns";
	}
	
	@Override
	public ConfigPanel getSettingsPanel() {
		// A panel is built only when skipped is false and the node is not yet exclusive.
		if( !InstallExecutionMonitor.skipped && !isExclusive() ) {
			setPanel(createSummaryColumnsPanel());
			setExclusive(true);
		}
		return super.getSettingsPanel();
	}

	private ConfigRoot createSummaryColumnsPanel() {
		return new MarketValueSummaryPanel(this);
	}
}
