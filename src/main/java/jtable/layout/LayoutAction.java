/*
 * A single step applied to one layout, passed to the layout controller's updates.
 */
package jtable.layout;

import jcolumn.Layout;

public interface LayoutAction {
    void apply(Layout layout);
}
