package feature.configure.panels.generic;

import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;

import feature.configure.ConfigNode;
import feature.configure.ConfigNodeAction;

import jclient.AppContext;

/**
 * Base of the panels the configuration dialog shows for its tree nodes. A panel loads its values
 * from the settings (refresh), writes the edited ones back (applyChanges), and carries along the
 * items and panels it holds.
 */
public class ConfigPanel extends JPanel {
	/**
	 * Static switch that the panels read; off unless something sets it.
	 */
	public static boolean flag;

	private final ArrayList items = new ArrayList();
	private final ArrayList childPanels = new ArrayList();
	private ConfigNode ownerNode;
	private boolean refreshing;
	private boolean scrollable;
	private boolean initialized;

	public ConfigPanel() {
	}

	public ConfigPanel(LayoutManager layout) {
		super(layout);
	}

	public static AppContext getAppContext() {
		return AppContext.getInstance();
	}

	public ConfigNode getOwnerNode() {
		return ownerNode;
	}

	protected void setOwnerNode(ConfigNode node) {
		this.ownerNode = node;
		for (Iterator it = childPanels.iterator(); it.hasNext();) {
			((ConfigPanel) it.next()).setOwnerNode(node);
		}
	}

	/**
	 * Set while the dialog reloads the panel, so that listeners can tell a reload from an edit.
	 */
	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	public boolean isScrollable() {
		return scrollable;
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	protected void addConfigItem(ConfigItem item) {
		items.add(item);
	}

	protected void addChild(ConfigPanel panel) {
		if (childPanels.contains(panel)) return;
		childPanels.add(panel);
		panel.setOwnerNode(ownerNode);
	}

	/**
	 * Loads the values the first time the panel is used.
	 */
	public void init() {
		if (!initialized) {
			initialized = true;
			refresh();
		}
	}

	/**
	 * Called before the panel is shown.
	 */
	public void prepare() {
		init();
	}

	public void applyChanges(boolean force) throws ConfigNodeAction {
		apply(force);
	}

	protected void apply(boolean force) throws ConfigNodeAction {
		applyContents(force);
	}

	/**
	 * Writes every item's value, then lets each held panel apply its own.
	 */
	protected final void applyContents(boolean force) throws ConfigNodeAction {
		for (Iterator it = items.iterator(); it.hasNext();) {
			((ConfigItem) it.next()).apply();
		}
		for (Iterator it = childPanels.iterator(); it.hasNext();) {
			((ConfigPanel) it.next()).applyChanges(force);
		}
	}

	public void refresh() {
		loadData();
	}

	protected void loadData() {
		loadContents();
	}

	protected final void loadContents() {
		for (Iterator it = items.iterator(); it.hasNext();) {
			((ConfigItem) it.next()).load();
		}
		for (Iterator it = childPanels.iterator(); it.hasNext();) {
			((ConfigPanel) it.next()).refresh();
		}
	}

	/**
	 * After the changes are applied: the values are loaded afresh the next time the panel is used.
	 */
	public void reset() {
		initialized = false;
		for (Iterator it = childPanels.iterator(); it.hasNext();) {
			((ConfigPanel) it.next()).reset();
		}
	}

	/**
	 * Drops the edits not applied, showing the stored values again.
	 */
	public void restore() {
		refresh();
	}
}
