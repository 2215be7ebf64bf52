/*
 * A settings tree node for fundamentals, whose icon is looked up by the name "fundamental" in the
 * standard style. It binds the fundamentals settings with three layouts, but its page edits a
 * different object: the trader settings' fundamentals config.
 */
package feature.configure.plugins.custom.section;

import feature.company.fundamentals.ui.FundamentalsConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import jcolumn.Layout;

import ji18n.Language;

import trader.common.IconRegistry;
import trader.common.IconStyle;
import trader.common.TitleButtonIcon;

public class FundamentalsSection extends SettingsConfigNode {
 
    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return IconRegistry.lookup("fundamental", IconStyle.STANDARD);
    }

    @Override
    public String tagName() {
        return "Fundamentals";
    }
 
    @Override
    public String description() {
        return Language.get("Fundamentals_Desc");
    }

    public FundamentalsSection(GenericConfigNode parent) {
        // Three layouts in order: primary, secondary, tertiary. All come from
        // fundamentalsSettings().
        super(parent, appContext().getSettings().fundamentalsSettings(), false, new Layout[] {
            appContext().getSettings().fundamentalsSettings().primaryLayout(), appContext().getSettings().fundamentalsSettings().secondaryLayout(), appContext().getSettings().fundamentalsSettings().tertiaryLayout()
        });
    }

    /**
     * The page edits the fundamentals settings and lists the active sections.
     */
    @Override
    protected ConfigRoot createGraphicNodePanel() {
        // Each call builds a new ConfigRoot around a new FundamentalsConfigPanel over
        // getFundamentalsConfig(), passing false as the panel's second argument.
        return new ConfigRoot(new FundamentalsConfigPanel(appContext().getSettings().getTraderSettings().getFundamentalsConfig(), false));
    }
}
