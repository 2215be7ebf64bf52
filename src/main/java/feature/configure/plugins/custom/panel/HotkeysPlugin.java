/*
 * Config tree node for hotkeys with a fixed sort key of 265. getPanel builds a HotkeysPanel bound
 * to the config root the first time and then returns the cached one.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.custom.monitored_panels.HotkeysPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

public class HotkeysPlugin extends GenericConfigNode {

	public HotkeysPlugin(GenericConfigNode parent) {
		super(parent);
	}

	@Override
	public int getSortOrder() {
		return 265;
	}

	@Override
	public String tagName() {
		return "Hotkeys";
	}
	@Override
	public ConfigPanel getPanel() {
        // No panel is built while WindowsPlugin.disabled is true.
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
        return new HotkeysPanel(getRoot());
    }
    
}
