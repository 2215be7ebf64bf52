package feature.configure.panels.generic;

import jclient.AppContext;

/**
 * Gives the option panels the application whose settings they edit.
 */
public class ConfigPanelBase {
	public static AppContext getRoot() {
		return AppContext.getInstance();
	}
}
