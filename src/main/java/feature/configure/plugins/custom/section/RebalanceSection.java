/*
 * A settings tree node for the trader settings' rebalance config, shown with the REBALANCE icon
 * under the tag "Rebalance", with the rebalanceDesc description.
 */
package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class RebalanceSection extends SettingsConfigNode {

    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return IconRegistry.REBALANCE;
    }

    @Override
    public String tagName() {
        return "Rebalance";
    }

    @Override
    public String description() {
        return rebalanceDesc;
    }

    public RebalanceSection(GenericConfigNode parent) {
        // No layouts are passed, so only the config's own settings are edited.
        super(parent, appContext().getSettings().getTraderSettings().getRebalanceConfig(), false);
    }
}
