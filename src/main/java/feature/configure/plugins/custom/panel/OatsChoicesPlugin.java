/*
 * Config tree node that builds an OatsChoicesPanel bound to the config root once. On every
 * getPanel call it refreshes that panel before returning it, so its contents are reloaded each
 * time it is requested.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.data_holders.OatsChoicesPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

public class OatsChoicesPlugin extends GenericConfigNode {

	public OatsChoicesPlugin(GenericConfigNode parent) {
		super(parent);
	}

	@Override
	public String tagName() {
		return "OatsChoices";
	}

	@Override
	public ConfigPanel getPanel() {
        if(!WindowsPlugin.disabled) {
        if (!isPanelCreated()) {
            setPanel(buildPanel());
            setPanelCreated(true);
        }
        }
			// The cast relies on the stored panel being the OatsChoicesPanel created by
			// buildPanel.
			OatsChoicesPanel panel = (OatsChoicesPanel) super.getPanel();
			panel.refresh();
			return panel;
	}
    
    private ConfigRoot buildPanel()
    {
        return new OatsChoicesPanel(getRoot());
    }    	
}
