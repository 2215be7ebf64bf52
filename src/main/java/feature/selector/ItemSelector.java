package feature.selector;

import jtoolbar.ToolbarItem;

/**
 * Picks toolbar items: which items it selects, and which it filters out.
 */
public interface ItemSelector {
    boolean selects(ToolbarItem item);

    boolean filters(ToolbarItem item);
}
