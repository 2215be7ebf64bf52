package trader.option.data;

import jclient.AppContext;

import jcolumn.Layout;

/** What the option chain table is shown with: the column layout of the trader it belongs to. */
public class OptionDataStore extends OptionChainInfo {
    private Layout layout;

    public OptionDataStore(Layout layout) {
        this.layout = layout;
    }

    /** The column layout the chain table is shown with; null once the store is cleared. */
    public Layout getLayout() {
        return layout;
    }

    /** Takes the layout of the same name that the session's settings hold now (after the settings changed). */
    public void reload() {
        if (layout != null) {
            layout = AppContext.getInstance().getLayouts().getRegistry().resolve(layout);
        }
    }

    /** Lets go of the layout, when the chain panel is disposed. */
    public void clear() {
        layout = null;
    }
}
