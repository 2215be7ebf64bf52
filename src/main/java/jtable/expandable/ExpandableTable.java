package jtable.expandable;

import java.util.Collection;

import jxmlable.ListOfStrings;

/**
 * A table whose rows open to show sub-rows: whether it is expanded as a whole and the keys of the
 * rows that are open, so that a page's settings can store and restore them.
 */
public interface ExpandableTable {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    Collection getExpandedKeys();

    void setExpandedKeys(ListOfStrings keys);
}
