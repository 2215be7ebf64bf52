package feature.configure.panels.generic;

import feature.configure.ConfigNode;

public class SkippedPanel extends ConfigRoot {
	public SkippedPanel() {
	}
	public SkippedPanel(ConfigNode parent) {
	}
}
