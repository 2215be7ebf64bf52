/*
 * Config tree node for the toolbar that creates a ToolbarPanel bound to the config root on the
 * first panel request. Later requests return the cached panel.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.custom.monitored_panels.ToolbarPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

public class ToolbarPlugin extends GenericConfigNode {

	public ToolbarPlugin(GenericConfigNode parent) {
		super(parent);
	}

	@Override
	public String tagName() {
		return "Toolbar";
	}

	@Override
	public ConfigPanel getPanel() {
        // Nothing is built while WindowsPlugin.disabled is set, and the created flag prevents a
        // rebuild.
        if(!WindowsPlugin.disabled) {
        if (!isPanelCreated()) {
            setPanel(buildPanel());
            setPanelCreated(true);
        }
        }
		return super.getPanel();
	}
    
    private ConfigRoot buildPanel()
    {
        return new ToolbarPanel(getRoot());
    }    	
}
