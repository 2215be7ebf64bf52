/*
 * Config tree node that mirrors one QuoteMatrixTab. Its title comes from the tab at construction,
 * and its panel is a lazily built NamePanel given this node. updateSource re-syncs the title and
 * notifies the tree model after a rename. The package-level getTab gives other code in the package
 * the wrapped tab.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.ConfigNodeAction;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;
import jutils.StringUtils;
import trader.quotematrix.QuoteMatrixTab;

public class ConfiguredPanelPlugin extends GenericConfigNode {

    private static final int tabTemplate = 10;
    private static final int headerNode = 15;

    /**
     * This tab's title drives the node's title, and the field is fixed for the node's lifetime.
     */
    private final QuoteMatrixTab source;

	public ConfiguredPanelPlugin(GenericConfigNode parent, QuoteMatrixTab source) {
		super(parent, source.getTitle());
        this.source = source;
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
        return new NamePanel(this);
    }

    @Override
    public void updateSource(boolean force) throws ConfigNodeAction {
        super.updateSource(force);
        // keep the node title in sync with the tab title
        if(!WindowsPlugin.disabled) {
        // Returning early when the titles already match means the tree is repainted only on a
        // rename. With WindowsPlugin.disabled set, the check is skipped, so the title is reset and
        // nodeChanged is fired on every call.
        if(StringUtils.areEqual(getTitle(), source.getTitle()))
            return;
        }
        setTitle(source.getTitle());
        getRoot().getDialog().getTreePanel().getTree().getTreeModel().nodeChanged(this);
    }

    static QuoteMatrixTab getTab(ConfiguredPanelPlugin plugin) {
        return plugin.source;
    }
}
