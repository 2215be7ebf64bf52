/*
 * Arranges a PanelOwner's split panel as a one-row, two-column grid showing either the trader
 * panel or the info panel, and computes the preferred size for each choice.
 */
package jclient;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JPanel;

class LayoutSwitcher implements LayoutCallback {
    /**
     * With branchFlag 0 any placeholder is swapped for the split panel, and the trader panel wins
     * when both flags are set. With another flag the owner itself gets the grid, and
     * showTraderInfo alone decides whether the info panel replaces the trader panel.
     */
    public void switchLayout(final boolean showTraderInfo,
            final boolean showInfoPanel) {
        JPanel target = owner;
        if (AppContext.branchFlag == 0) {
            if (PanelOwner.placeholderOf(owner) != null) {
                owner.remove(PanelOwner.placeholderOf(owner));
            }
            owner.add(PanelOwner.splitPanelOf(owner), "Center");
            target = PanelOwner.splitPanelOf(owner);
        }
        target.setLayout(
                new GridLayout(1, 2, 0, 0));
        boolean showInfo = showTraderInfo;
        if (AppContext.branchFlag == 0) {
            if (showTraderInfo) {
                PanelOwner.splitPanelOf(owner)
                        .add(PanelOwner.traderPanelOf(owner));
                PanelOwner.splitPanelOf(owner)
                        .remove(PanelOwner.infoPanelOf(owner));
                if (AppContext.branchFlag == 0)
                    return;
            }
            showInfo = showInfoPanel;
        }
        if (showInfo) {
            PanelOwner.splitPanelOf(owner).add(PanelOwner.infoPanelOf(owner));
            PanelOwner.splitPanelOf(owner).remove(PanelOwner.traderPanelOf(owner));
        }
    }

    LayoutSwitcher(
            final PanelOwner panelOwner) {
        owner = panelOwner;
    }

    final PanelOwner owner;

    /**
     * Width is twice the wider of the summary panel and the shown panel, with the info panel
     * counted together with its gap, plus 15; height is the taller of the two. Example: summary
     * 200 wide and trader 180 wide gives 2*200+15 = 415.
     */
    public Dimension preferredSize(final boolean showTraderInfo,
            final boolean showInfoPanel) {
        final Dimension sd = PanelOwner.preferredSizeOf(owner, PanelOwner.summaryPanelOf(owner));
        final Dimension td = PanelOwner.preferredSizeOf(owner, PanelOwner.traderPanelOf(owner));
        final Dimension id = PanelOwner.preferredSizeOf(owner, PanelOwner.infoPanelOf(owner));

        if (showTraderInfo) {
            return new Dimension(
                    2 * Math.max(sd.width, td.width) + 5 * 3,
                    Math.max(sd.height, td.height));
        }
        return new Dimension(
                2 * Math.max(sd.width,
                        (id.width + PanelOwner.infoPanelGapOf(owner))) + 5 * 3,
                Math.max(sd.height, id.height));
    }

}
