/*
 * Config tree node for default give-ups that creates a DefaultGiveUpsPanel bound to the config
 * root on first request and caches it. It always reports the give-ups icon.
 */
package feature.configure.plugins.custom.panel;

import javax.swing.JTree;

import feature.configure.panels.custom.monitored_panels.DefaultGiveUpsPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.plugins.generic.GenericConfigNode;
import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class DefaultGiveUpsPlugin extends GenericConfigNode {

	public DefaultGiveUpsPlugin(GenericConfigNode parent) {
		super(parent);
	}

	@Override
	public String tagName() {
		return "DefaultGive-ups";
	}

	@Override
	public ConfigPanel getPanel() {
        // This is skipped while WindowsPlugin.disabled is set, and whatever panel the base class
        // holds is returned instead.
        if(!WindowsPlugin.disabled) {
        if (!isPanelCreated()) {
            setPanel(new DefaultGiveUpsPanel(getRoot()));
            setPanelCreated(true);
        }
        }
		return super.getPanel();
	}

	@Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
		return IconRegistry.DEFAULT_GIVE_UPS;
    }
}
