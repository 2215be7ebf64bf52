package trader.tab;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The content panel of a trading tab; hotkeys find the tab they act in as the TabPanel that holds
 * their source.
 */
public class TabPanel extends JPanel {

    /** The trading windows as this panel sees them: the selected one is the window that holds the panel, else the current one. */
    public ClickTraderWindow getTabs() {
        return new ClickTraderWindow() {
            public TradingTab getWindow() {
                TradingTab holder = (TradingTab) SwingUtilities.getAncestorOfClass(TradingTab.class, TabPanel.this);
                return holder != null ? holder : super.getWindow();
            }
        };
    }
}
