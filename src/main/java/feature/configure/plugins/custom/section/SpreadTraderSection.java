/*
 * A settings tree node for the spread trader settings, shown with the SPREAD_TRADER icon under the
 * tag "Spread_Trader".
 */
package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import jcolumn.Layout;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class SpreadTraderSection extends SettingsConfigNode {
	 

    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return IconRegistry.SPREAD_TRADER;
    }

    @Override
    public String tagName() {
        return "Spread_Trader";
    }

    @Override
    public String description() {
        return spreadDesc;
    }

    public SpreadTraderSection(GenericConfigNode parent) {
        // The same spreadTraderSettings() object supplies both the settings and the single layout.
        super(parent, appContext().getSettings().spreadTraderSettings(), false, new Layout[] {
            appContext().getSettings().spreadTraderSettings().layout()
        });
    }
}
