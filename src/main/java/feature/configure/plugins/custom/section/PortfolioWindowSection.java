/*
 * A settings tree node for the trader settings' portfolio config, with the PORTFOLIO icon, a
 * localized "Portfolio_desc" description and a portfolio window plugin panel.
 */
package feature.configure.plugins.custom.section;

import feature.configure.plugins.custom.panel.PortfolioWindowPlugin;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import ji18n.Language;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class PortfolioWindowSection extends SettingsConfigNode {

    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return IconRegistry.PORTFOLIO;
    }

    @Override
    public String tagName() {
        return "Portfolio_Window";
    }

    @Override
    public String description() {
        return Language.get("Portfolio_desc");
    }

    public PortfolioWindowSection(GenericConfigNode parent) {
        super(parent, appContext().getSettings().getTraderSettings().getPortfolioConfig(), false);
        // The plugin gets this node as its parent and is added after super has bound the portfolio
        // config.
        addPanel(new PortfolioWindowPlugin(this));
    }
}
