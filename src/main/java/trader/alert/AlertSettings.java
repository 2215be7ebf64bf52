package trader.alert;

import trader.tab.TabPanel;

public class AlertSettings extends TabPanel {
}
