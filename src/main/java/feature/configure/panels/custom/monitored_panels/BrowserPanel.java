package feature.configure.panels.custom.monitored_panels;

import feature.configure.panels.generic.ConfigRoot;

public class BrowserPanel extends ConfigRoot {
}
