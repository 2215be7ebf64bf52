/*
 * Config tree node that lazily creates a SoundManagerPanel bound to the config root, passing true
 * as its second argument, and caches it in the base node's panel slot.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.custom.monitored_panels.SoundManagerPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

public class BookTraderSoundManagerPlugin extends GenericConfigNode {

	public BookTraderSoundManagerPlugin(GenericConfigNode parent) {
		super(parent);
	}

	@Override
	public String tagName() {
		return "BookTraderSoundManager";
	}

	@Override
	public ConfigPanel getPanel() {
        // The build-once guard is skipped entirely while WindowsPlugin.disabled is set.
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
        return new SoundManagerPanel(getRoot(), true);
    }
}
