package jclient;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProvider;

/** The context of a shown view: the provider of what is selected in it. */
public class ViewContext {
    private final SelectionProvider selectionProvider;

    public ViewContext() {
        this(SelectionProvider.EMPTY);
    }

    public ViewContext(SelectionProvider selectionProvider) {
        this.selectionProvider = selectionProvider;
    }

    public SelectionProvider getSelectionProvider() {
        return selectionProvider;
    }

    /** What is selected in the view. */
    public Selection[] getSelections() {
        return selectionProvider.getSelections();
    }
}
