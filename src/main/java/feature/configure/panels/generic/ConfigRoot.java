package feature.configure.panels.generic;

import java.awt.Component;

public class ConfigRoot extends ConfigPanel {
	public ConfigRoot() {
	}
	public ConfigRoot(Component component) {
	}
}
