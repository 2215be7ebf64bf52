package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import jcolumn.Layout;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

/**
 * Configuration node for market depth settings with a single editable column layout.
 */
public class MarketDepthSection extends SettingsConfigNode  {
 

    @Override
    public TitleButtonIcon icon(JTree jtree, boolean flag) {
        return IconRegistry.MARKET_DEPTH;
    }

    @Override
    public String tagName() {
        return "Market_Depth";
    }

    @Override
    public String description() {
        return marketDepthDesc;
    }

    public MarketDepthSection(GenericConfigNode parent) {
        // The layout is taken from marketDepthSettings(), the same object passed as the settings.
        super(parent, appContext().getSettings().marketDepthSettings(), false, new Layout[] {
            appContext().getSettings().marketDepthSettings().layout()
        });
    }
}
