/*
 * A settings tree node for the trader settings' book trader config, shown with the BOOK_TRADER
 * icon, with a sound manager plugin panel added beneath it.
 */
package feature.configure.plugins.custom.section;

import feature.configure.plugins.custom.panel.BookTraderSoundManagerPlugin;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class BookTraderSection extends SettingsConfigNode {
 
    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return IconRegistry.BOOK_TRADER;
    }

    @Override
    public String tagName() {
        return "BookTrader";
    }

    @Override
    public String description() {
        return bookTraderDesc;
    }
 
    public BookTraderSection(GenericConfigNode parent) {
        super(parent, appContext().getSettings().getTraderSettings().getBookTraderConfig(), false);
        // The plugin gets this node as its parent and is added only after super has bound the node
        // to the book trader config.
        addPanel(new BookTraderSoundManagerPlugin(this));
    }
}
