package feature.configure.panels.generic;

/**
 * Runs once after scheduleUpdate's delay: stops the panel's runner and reloads the tree.
 */
public class DelayedUpdateTask implements Runnable {
	private final ConfigurationPanel panel;

	public DelayedUpdateTask(ConfigurationPanel panel) {
		this.panel = panel;
	}

	public void run() {
		ConfigurationPanel.getUpdater(panel).stop();
		panel.refreshView(false);
	}
}
