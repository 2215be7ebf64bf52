package portfolio;

import java.awt.event.MouseEvent;

import talrenex.ContractPoller;
import talrenex.ExecPopupMenu;
import talrenex.GridView;

class TablePopupListener extends GridView {
    final SummaryPanel owner;

    TablePopupListener(SummaryPanel summary, ContractPoller poller) {
        super(poller);
        this.owner = summary;
    }

    @Override
    protected void processMouse(MouseEvent event) {
        boolean enabled = PortfolioFlags.ENABLED;
        TablePopupListener self = this;
        // With ENABLED false, base mouse handling runs first and only popup triggers go on to the
        // menu.
        if (!enabled) {
            super.processMouse(event);
            if (!event.isPopupTrigger()) {
                return;
            }
            self = this;
        }
        ExecPopupMenu menu = SummaryPanel.popupMenuOf(self.owner);
        if (!enabled) {
            // The menu is built on first use and reused until detach drops it with the table. It is
            // updated before each show at the mouse position within the table.
            if (menu == null) {
                SummaryPanel.setPopupMenu(this.owner,
                        new ExecPopupMenu(SummaryPanel.tableOf(this.owner), SummaryPanel.modelOf(this.owner)));
            }
            SummaryPanel.popupMenuOf(this.owner).update();
            menu = SummaryPanel.popupMenuOf(this.owner);
        }
        menu.show(SummaryPanel.tableOf(this.owner), event.getX(), event.getY());
    }
}
