package jclient;

import java.awt.Container;

/**
 * A list shown in a container that lays it out again when an ancestor is resized
 * (OwnerHierarchyListener); a pending orders page is one (its visible rows follow the height).
 */
public interface ListOwner {
    /** Lays the list out for its new size. */
    void relayout();

    static void relayout(ListOwner owner) {
        owner.relayout();
    }
}
