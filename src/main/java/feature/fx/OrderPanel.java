package feature.fx;

import trader.tab.TabPanel;

/** The FX panel: the content of an FX window's tab. */
public class OrderPanel extends TabPanel {
}
