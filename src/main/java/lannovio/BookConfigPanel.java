/*
 * A configuration panel with two check boxes, for showing book data and for showing pending
 * orders, bound to a BookConfig. load copies the config's two flags into the boxes after the base
 * load has run. save writes the boxes back into the config and then lets the base save run.
 */
package lannovio;

import javax.swing.JCheckBox;

import trader.action.ActionException;
import trader.common.tag.TagCheckBox;
import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigData;
import trader.configuration.data.ConfigPanel;

public class BookConfigPanel extends ConfigPanel
{
    private final JCheckBox enabledBox;
    private final JCheckBox pendingOrdersBox;
    /**
     * This is the same object that is handed to the base class, so values written here are the
     * ones the base save sees.
     */
    private final BookConfig bookConfig;
    
    public BookConfigPanel(final BookConfig bookConfig) {
        super(bookConfig);
        // Both boxes are built from tags, so their labels come from TagConstants.
        this.enabledBox = new TagCheckBox(TagConstants.SHOW_BOOK_DATA);
        this.pendingOrdersBox = TagConstants.SHOW_PENDING_ORDERS.createCheckBox();
        this.bookConfig = bookConfig;
        this.getPanel().add(this.enabledBox);
        this.getPanel().add(this.pendingOrdersBox);
    }
    
    @Override
    public void load(final ConfigData data) {
        super.load(data);
        // The flags are read after super.load has finished with the data.
        this.enabledBox.setSelected(this.bookConfig.isShowBookData());
        this.pendingOrdersBox.setSelected(this.bookConfig.isShowPendingOrders());
    }
    
    @Override
    public void save(final ConfigData data) throws ActionException {
        // Both writes happen before super.save runs, so it sees the new values.
        this.bookConfig.setShowBookData(this.enabledBox.isSelected());
        this.bookConfig.setShowPendingOrders(this.pendingOrdersBox.isSelected());
        super.save(data);
    }
}
