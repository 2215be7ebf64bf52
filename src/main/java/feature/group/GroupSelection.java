package feature.group;

import pelbetec.selection.SelectionSource;

import jclient.Contract2;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProvider;

public class GroupSelection extends Selection {
    public GroupSelection(Contract2 ticker, SelectionProvider provider) {
        super(ticker, provider);
    }

    /** A row's selection in a window of a link group: the row's order and the contract it shows. */
    public GroupSelection(jclient.Order order, Contract2 ticker, belvalio.WindowGroup group, java.awt.Window window,
            SelectionProvider provider) {
        super(ticker, order, provider);
    }

    /**
     * The source of the link group's current selection, the session's one group selection.
     */
    public static SelectionSource current() {
        return GroupSelectionSource.get();
    }

    /**
     * The session's one group selection, which windows that follow the link group add to their
     * table selection.
     */
    public static GroupSelectionSource getInstance() {
        return GroupSelectionSource.get();
    }
}
