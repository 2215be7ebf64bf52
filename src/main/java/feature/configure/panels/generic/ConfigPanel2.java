package feature.configure.panels.generic;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import jclient.AppContext;

/**
 * A panel of option rows. The rows stack in a column, or in two columns, or else follow each
 * other on a line.
 */
public class ConfigPanel2 extends ConfigRoot {
	private final JPanel rows;

	public ConfigPanel2() {
		this(true, false);
	}

	public ConfigPanel2(boolean stacked, boolean twoColumns) {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		rows = twoColumns ? (JPanel) new TwoColumnPanel() : stacked ? (JPanel) new GridPanel() : new JPanel();
		rows.setOpaque(false);
		super.add(rows);
	}

	protected AppContext getRoot() {
		return getAppContext();
	}

	public void addItem(ConfigItem item) {
		rows.add(item);
		addConfigItem(item);
	}

	public ConfigItem add(ConfigItem item) {
		addItem(item);
		return item;
	}

	public void add(ConfigItem item, String hint) {
		item.setToolTipText(hint);
		addItem(item);
	}

	public Component add(Component comp) {
		return rows.add(comp);
	}

	public void addItem(ConfigItem item, String hint) {
		add(item, hint);
	}
}
