package feature.configure.panels.generic;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BoxLayout;

import feature.configure.ConfigNode;
import feature.configure.ConfigNodeAction;

import jclient.AppContext;

/**
 * The panel of one configuration node: it stacks the panels added to it, or wraps one component.
 */
public class ConfigRoot extends ConfigPanel {
	public ConfigRoot() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	public ConfigRoot(Component component) {
		super(new BorderLayout());
		add(component, BorderLayout.CENTER);
		// A wrapped settings panel reloads with the page, so a discarded edit shows the stored value.
		if (component instanceof ConfigPanel) addChild((ConfigPanel) component);
	}

	public static AppContext instance() {
		return getAppContext();
	}

	public static AppContext getInstance() {
		return getAppContext();
	}

	public static AppContext getSession() {
		return getAppContext();
	}

	protected AppContext getApp() {
		return getAppContext();
	}

	protected AppContext getContext() {
		return getAppContext();
	}

	protected AppContext getConfigContext() {
		return getAppContext();
	}

	/**
	 * A settings panel placed here through a layout builder (Lock_and_Exit, Style) loads and saves
	 * with this one, as addPanel's do.
	 */
	protected void addImpl(Component comp, Object constraints, int index) {
		super.addImpl(comp, constraints, index);
		if (comp instanceof ConfigPanel) addChild((ConfigPanel) comp);
	}

	public void addPanel(ConfigPanel panel) {
		add(panel);
		addChild(panel);
	}

	public void addChildPanel(ConfigRoot panel) {
		addPanel(panel);
	}

	public void setNode(ConfigNode node) {
		setOwnerNode(node);
	}

	/**
	 * Adds the panel's body, such as a column chooser; the number is the body's slot, 101 in
	 * every caller.
	 */
	public void addComponent(Component component, int slot) {
		add(component);
	}

	/**
	 * Fills the panel's own fields from the settings, after its items and held panels loaded.
	 */
	public void load() {
	}

	/**
	 * Fills the panel's column chooser from the table's current columns.
	 */
	protected void loadColumns() {
	}

	/**
	 * Writes the panel's own fields to the settings, after its items and held panels applied.
	 */
	public void save(boolean applyChanges) throws ConfigNodeAction {
	}

	@Override
	protected void loadData() {
		super.loadData();
		loadColumns();
		load();
	}

	@Override
	protected void apply(boolean force) throws ConfigNodeAction {
		super.apply(force);
		save(force);
	}

	/**
	 * Whether the panel's settings may be reset to their defaults; a panel that shows settings it
	 * does not edit says no.
	 */
	public boolean allowsReset() {
		return true;
	}
}
