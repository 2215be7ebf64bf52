/*
 * Keeps the activity view filling the whole layered pane on every layout; the overlay check box
 * keeps the bounds it was given.
 */
package trader.option.gui;

import javax.swing.JLayeredPane;

class OverlayLayeredPane extends JLayeredPane
{
    final OptionTraderTab tab;

    OverlayLayeredPane(OptionTraderTab tab) {
        this.tab = tab;
    }

    @Override
    public void doLayout() {
        OptionTraderTab.accessActivityView(tab).setSize(getSize());
    }
}
