package jtable.layout;

import jcolumn.Layout;

/**
 * Told when a layout must be rebuilt from its settings.
 */
public interface LayoutRefreshListener {
    void onLayoutRefresh(Layout layout);
}
