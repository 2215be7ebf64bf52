/*
 * Config tree node for the customer panel. It shows a fixed icon, and on the first panel request
 * it asks the root's customer settings to create the config panel, which it then caches.
 */
package feature.configure.plugins.custom.panel;

import javax.swing.JTree;

import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;
import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class CustomerPanelPlugin extends GenericConfigNode {

	public CustomerPanelPlugin(GenericConfigNode parent) {
		super(parent);
	}

	@Override
	public TitleButtonIcon icon(JTree tree, boolean expanded) {
		return IconRegistry.CUSTOMER_PANEL;
	}
	@Override
	public String tagName() {
		return "Customer_Panel";
	}

	@Override
	public ConfigPanel getPanel() {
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
        // This walks root, then customers, then settings, and each link must be non-null when the
        // panel is first requested.
        return getRoot().getCustomers().getSettings().createConfigPanel();
    }
}
