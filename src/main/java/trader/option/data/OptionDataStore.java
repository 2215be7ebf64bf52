package trader.option.data;

import jcolumn.Layout;

/** What the option chain table is shown with: the column layout of the trader it belongs to. */
public class OptionDataStore extends OptionChainInfo {
    private final Layout layout;

    public OptionDataStore(Layout layout) {
        this.layout = layout;
    }
}
