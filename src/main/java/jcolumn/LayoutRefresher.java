package jcolumn;

import jtable.layout.LayoutRefreshListener;

/**
 * Rebuilds each layout it is applied to after a display setting changed; the layout on display is
 * then applied, so that its table shows the change at once.
 */
public class LayoutRefresher implements LayoutRefreshListener {
    private final Layout displayed;

    public LayoutRefresher(Layout displayed) {
        this.displayed = displayed;
    }

    public void onLayoutRefresh(Layout layout) {
        layout.rebuild();
        if (layout == displayed) {
            layout.apply();
        }
    }
}
