/*
 * Anything that can hand out its current column layout.
 */
package jtable.layout;

import jcolumn.Layout;

public interface LayoutHolder {
    Layout columnLayout();
}
