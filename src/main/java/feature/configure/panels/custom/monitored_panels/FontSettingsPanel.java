package feature.configure.panels.custom.monitored_panels;

import feature.configure.panels.generic.ConfigPanel;

public class FontSettingsPanel extends ConfigPanel {
}
