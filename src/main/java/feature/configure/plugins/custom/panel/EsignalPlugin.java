/*
 * Config tree node for Esignal settings with a fixed sort key of 1910. Its panel is an
 * EsignalPanel given this node, built on first request and then cached.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.custom.monitored_panels.EsignalPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

public class EsignalPlugin extends GenericConfigNode {

	public EsignalPlugin(GenericConfigNode parent) {
		super(parent);
	}

	@Override
	public int getSortOrder() {
		return 1910;
	}

	@Override
	public String tagName() {
		return "Esignal";
	}

	@Override
	public ConfigPanel getPanel() {
        // This build-once guard is bypassed while WindowsPlugin.disabled is true.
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
        return new EsignalPanel(this);
    }
}
