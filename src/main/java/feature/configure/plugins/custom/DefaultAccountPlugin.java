/*
 * Default-account configuration node whose settings panel, an AccountDefaultPanel, is built on
 * request rather than in the constructor.
 */
package feature.configure.plugins.custom;

import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

import jalrotor.def.AccountDefaultPanel;

/**
 * Default account
 */
public class DefaultAccountPlugin extends GenericConfigNode {
	
	public DefaultAccountPlugin(GenericConfigNode parent) {
		super(parent);
	}
	
	@Override
	public String tagName() {
		return "Default_Account";
	}

	@Override
	public ConfigPanel getSettingsPanel() {
		// the panel is created on first request
		if (!CustomConfigNode.flag && !(this.hasPanel())) {
			// Happens only while CustomConfigNode.flag is false and no panel exists yet. The new
			// panel is set as exclusive, and later calls find hasPanel true and reuse it.
			ConfigRoot panel = createDefaultPanel();
			setPanel(panel);
			setExclusive(true);
		}
		return super.getSettingsPanel();
	}

	private ConfigRoot createDefaultPanel() {
		return new AccountDefaultPanel();
	}

}
