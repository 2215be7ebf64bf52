package feature.configure.panels.generic;

/**
 * A titled group of option rows inside a settings panel.
 */
public class OptionGroup extends ConfigPanel2 {
	public OptionGroup() {
		super(true, false);
	}

	public void addOption(SettingOption option) {
		addItem(option);
	}
}
