/*
 * Config tree node for auto-export settings: getPanel creates an AutoExportPanel on first request
 * and caches it in the base node, with a fixed sort key and tag name.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.data_holders.AutoExportPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

public class AutoExportPlugin extends GenericConfigNode {

	public AutoExportPlugin(GenericConfigNode parent) {
		super(parent);
	}

	@Override
	public int getSortOrder() {
		return 359;
	}

	@Override
	public String tagName() {
		return "AutoExport";
	}

	@Override
	public ConfigPanel getPanel() {
        // Build once, and only while WindowsPlugin.disabled is false; otherwise the panel the base
        // class already stores is returned as is.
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
        return new AutoExportPanel();
    }    	
}
