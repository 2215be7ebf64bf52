package jtable.layout;

import jcolumn.Layout;

/** Is handed each layout in turn. */
public interface LayoutVisitor {
    void apply(Layout layout);
}
