package feature.configure.data_holders;

import feature.configure.panels.generic.ConfigPanel;

public class OatsChoicesPanel extends ConfigPanel {
}
