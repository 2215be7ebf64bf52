package feature.configure.panels.generic;

/**
 * Expands the named nodes again once the refreshed tree is in place.
 */
public class ExpandNodesTask implements Runnable {
	private final ConfigurationPanel panel;
	private final String[] names;

	public ExpandNodesTask(ConfigurationPanel panel, String[] names) {
		this.panel = panel;
		this.names = names;
	}

	public void run() {
		ConfigurationPanel.expandNodes(panel, names);
	}
}
