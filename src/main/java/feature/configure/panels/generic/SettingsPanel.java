package feature.configure.panels.generic;

import javax.swing.JComponent;

import feature.configure.ConfigNodeAction;
import feature.configure.ConfigureException;

import jclient.AppContext;

/**
 * A panel of option groups: it loads them from the settings and saves them back.
 */
public class SettingsPanel extends ConfigRoot {
	public static AppContext client() {
		return AppContext.getInstance();
	}

	protected void addGroup(JComponent group) {
		add(group);
		if (group instanceof ConfigPanel) {
			addChild((ConfigPanel) group);
		}
	}

	protected void loadData() {
		loadFromSettings();
	}

	protected void loadFromSettings() {
		loadContents();
	}

	protected void apply(boolean force) throws ConfigNodeAction {
		try {
			authenticationContext(force);
		}
		catch (ConfigNodeAction e) {
			throw e;
		}
		catch (ConfigureException e) {
			throw new ConfigNodeAction(getOwnerNode(), this, e.getMessage(), true);
		}
	}

	/**
	 * Saves the groups to the settings.
	 */
	protected void authenticationContext(boolean force) throws ConfigureException {
		applyContents(force);
	}
}
