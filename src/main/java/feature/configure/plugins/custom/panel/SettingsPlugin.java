/*
 * Config tree node tagged Settings whose panel is a SettingsPanel, created on first request and
 * cached by the base node. SettingsLayoutPlugin returns the same tag name.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

public class SettingsPlugin extends GenericConfigNode {

	@Override
    public String tagName() {
        return "Settings";
    }

    public SettingsPlugin(GenericConfigNode parent) {
		super(parent);
	}

    @Override
    public ConfigPanel getPanel() {
        // This is skipped while WindowsPlugin.disabled is true.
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
        return new SettingsPanel();
    }
}
