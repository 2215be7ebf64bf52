/*
 * A settings tree node for the trader settings' algo trader config, shown with the ALGO_TRADER
 * icon, the tag "Algo_Trader" and the algoTraderDesc description.
 */
package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class AlgoTraderSection extends SettingsConfigNode {

    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return IconRegistry.ALGO_TRADER;
    }

    @Override
    public String tagName() {
        return "Algo_Trader";
    }
 
    @Override
    public String description() {
        return algoTraderDesc;
    }

    public AlgoTraderSection(GenericConfigNode parent) {
        // No Layout array is passed, unlike the sections that edit column layouts.
        super(parent, appContext().getSettings().getTraderSettings().getAlgoTraderConfig(), false);
    }
}
