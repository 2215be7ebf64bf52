package feature.configure.panels.generic;

import jclient.AppContext;

/**
 * A titled group of option rows inside a settings panel.
 */
public class OptionGroup extends ConfigPanel2 {
	public OptionGroup() {
		super(true, false);
	}

	public static AppContext client() {
		return SettingsPanel.client();
	}

	public void addOption(SettingOption option) {
		addItem(option);
	}
}
