/*
 * A settings tree node for the UI settings, tagged GENERAL_SETTINGS. The constructor first creates
 * custom field nodes for the FX trader header and cell layouts, then adds the general settings
 * plugin.
 */
package feature.configure.plugins.custom.section;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import jcolumn.TradingLayoutType;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

import feature.configure.plugins.custom.CustomFieldNode;
import feature.configure.plugins.custom.panel.GeneralSettingsPlugin;

public class GeneralSection extends SettingsConfigNode {

    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return IconRegistry.GENERAL;
    }

    @Override
    public String tagName() {
    	return GENERAL_SETTINGS;
    }

    @Override
    public String description() {
        return generalDescription;
    }

    public GeneralSection(GenericConfigNode parent) {
        super(parent, appContext().getSettings().getUiSettings(), false);
        // The returned nodes are neither stored nor passed to addPanel. The only link to this
        // section is the parent handed to each CustomFieldNode constructor.
        createFirstLayout();
        createSecondLayout();
        addPanel(new GeneralSettingsPlugin(this));
    }

    /**
     * Header layout node. Both helpers pass an empty third argument, where StockLoanBorrowSection
     * passes a tag key.
     */
    private CustomFieldNode createFirstLayout() {
        return new CustomFieldNode(this, TradingLayoutType.FX_TRADER_HEADER_LAYOUT, "");
    }

    private CustomFieldNode createSecondLayout() {
        return new CustomFieldNode(this, TradingLayoutType.FX_TRADER_CELL_LAYOUT, "");
    }
}
