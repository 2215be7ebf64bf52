package jcolumn;

import jtable.layout.LayoutRefreshListener;

/**
 * Carries one layout's underlying setting to the others: each layout it is applied to shows
 * underlyings as the source layout does, and is rebuilt.
 */
public class LayoutFilter implements LayoutRefreshListener {
    private final Layout source;

    public LayoutFilter(Layout source) {
        this.source = source;
    }

    public void onLayoutRefresh(Layout layout) {
        if (layout != source) {
            layout.setShowsUnderlying(source.showsUnderlying());
        }
        layout.rebuild();
    }
}
