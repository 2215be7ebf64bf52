/*
 * Layout callback that turns a PanelOwner into a single-panel view. layoutPanel removes any
 * current view, puts the main panel in the centre, takes out both sub panels and gives the main
 * panel a one-cell grid. Both methods ignore their create and follow flags.
 */
package jclient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

class PanelLayoutCallback implements LayoutCallback {

    final PanelOwner owner;

    private PanelLayoutCallback(final PanelOwner owner) {
        this.owner = owner;
    }

    public void layoutPanel(final boolean create, final boolean follow) {
        if (PanelOwner.getCurrentView(owner) != null) {
            owner.remove(PanelOwner.getCurrentView(owner));
        }
        ;
        owner.add(PanelOwner.getMainPanel(owner), BorderLayout.CENTER);
        PanelOwner.getMainPanel(owner).remove(PanelOwner.getFirstSubPanel(owner));
        PanelOwner.getMainPanel(owner).remove(PanelOwner.getSecondSubPanel(owner));
        PanelOwner.getMainPanel(owner).setLayout(new GridLayout(1, 1, 0, 0));
    }

    public Dimension getPreferredSize(final boolean create, final boolean follow) {
        return PanelOwner.computeSize(owner, PanelOwner.getSizeSource(owner));
    }
}
