/*
 * A settings tree node for the option trader settings, shown with the OPTION_TRADER icon under the
 * tag "Option_Trader", and carrying two column layouts.
 */
package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import jcolumn.Layout;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class OptionTraderSection extends SettingsConfigNode {

    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return IconRegistry.OPTION_TRADER;
    }

    @Override
    public String tagName() {
        return "Option_Trader";
    }

    @Override
    public String description() {
        return optionTraderDesc;
    }

    public OptionTraderSection(GenericConfigNode parent) {
        // Two layouts, primary first and then secondary, both from optionTraderSettings().
        super(parent, appContext().getSettings().optionTraderSettings(), false, new Layout[] {
            appContext().getSettings().optionTraderSettings().primaryLayout(), appContext().getSettings().optionTraderSettings().secondaryLayout()
        });
    }
}
