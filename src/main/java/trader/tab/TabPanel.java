package trader.tab;

import javax.swing.JPanel;

/**
 * The content panel of a trading tab; hotkeys find the tab they act in as the TabPanel that holds
 * their source.
 */
public class TabPanel extends JPanel {
}
