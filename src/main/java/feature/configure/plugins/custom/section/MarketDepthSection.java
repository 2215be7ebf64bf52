/*
 * A settings tree node that binds the market depth settings and their layout. Its page is built
 * from the DeepBookConfigItem of the book trader config. The page's load and save hand off to that
 * item's ConfigPanel, and a failed save becomes a ConfigNodeAction.
 */
package feature.configure.plugins.custom.section;

import feature.configure.ConfigNodeAction;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import jcolumn.Layout;

import lannovio.BookConfig;
import lannovio.DeepBookConfigItem;

import trader.action.ActionException;
import trader.configuration.data.ConfigPanel;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class MarketDepthSection extends SettingsConfigNode  {
 

    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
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
        super(parent, appContext().getSettings().marketDepthSettings(), false, new Layout[] {
            appContext().getSettings().marketDepthSettings().layout()
        });
    }

    /**
     * The page shows the book config's depth item (Show_book_data, Show_pending_orders): the
     * config's panels are set up once, and the item's panel loads and saves with the page.
     */
    @Override
    protected ConfigRoot createGraphicNodePanel() {
        BookConfig config = appContext().getSettings().getTraderSettings().getBookTraderConfig();
        // setupPanels runs only while the item list is empty, so items that already exist are
        // reused.
        if (config.getItems().isEmpty()) {
            config.setupPanels();
        }
        // Takes the first item that is a DeepBookConfigItem; if there is none, get() throws
        // NoSuchElementException. The component is created with a null argument and cast to
        // ConfigPanel.
        final ConfigPanel page = (ConfigPanel) ((DeepBookConfigItem) config.getItems().stream()
                .filter(DeepBookConfigItem.class::isInstance).findFirst().get()).createComponent(null);
        return new ConfigRoot(page) {
            public void load() {
                // Both load and save pass null to the panel.
                page.load(null);
            }

            public void save(boolean applyChanges) throws ConfigNodeAction {
                try {
                    page.save(null);
                } catch (ActionException e) {
                    // The ActionException is rethrown as a ConfigNodeAction that carries this
                    // node's context, the panel and the original message.
                    throw new ConfigNodeAction(asNodeContext(), page, e.getMessage());
                }
            }
        };
    }
}
