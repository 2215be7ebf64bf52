/*
 * Relays layout of its ListOwner whenever an ancestor component is resized, by calling
 * ListOwner.relayout with the stored owner.
 */
package jclient;

import java.awt.event.HierarchyBoundsAdapter;
import java.awt.event.HierarchyEvent;

class OwnerHierarchyListener extends HierarchyBoundsAdapter {
    final ListOwner owner;

    OwnerHierarchyListener(final ListOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void ancestorResized(final HierarchyEvent hierarchyEvent) {
        ListOwner.relayout(owner);
    }
}
