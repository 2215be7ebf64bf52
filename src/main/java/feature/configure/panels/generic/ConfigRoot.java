package feature.configure.panels.generic;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BoxLayout;

import feature.configure.ConfigNode;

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
}
