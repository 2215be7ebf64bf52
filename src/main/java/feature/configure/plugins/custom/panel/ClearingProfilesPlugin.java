/*
 * Config tree node for clearing profiles that builds a ClearingProfilesPanel on first panel
 * request and caches it in the base node. It shows the clearing-profiles icon whatever the tree or
 * expansion state.
 */
package feature.configure.plugins.custom.panel;

import javax.swing.JTree;

import feature.configure.panels.custom.ClearingProfilesPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.plugins.generic.GenericConfigNode;
import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class ClearingProfilesPlugin extends GenericConfigNode {

	public ClearingProfilesPlugin(GenericConfigNode parent) {
		super(parent);
	}

	@Override
	public String tagName() {
		return "Clearing_Profiles";
	}

	@Override
	public ConfigPanel getPanel() {
        // The created flag makes later calls return the cached panel. Nothing is built while
        // WindowsPlugin.disabled is true.
        if(!WindowsPlugin.disabled) {
        if (!isPanelCreated()) {
            setPanel(new ClearingProfilesPanel());
            setPanelCreated(true);
        }
        }
		return super.getPanel();
	}
    
    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
		return IconRegistry.CLEARING_PROFILES;
    }
}
