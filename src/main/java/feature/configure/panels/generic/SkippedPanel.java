package feature.configure.panels.generic;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import feature.configure.ConfigNode;

/**
 * Panel of a node that has no settings of its own. Its content is built when the panel is first
 * used, after the subclass is set up.
 */
public class SkippedPanel extends ConfigRoot {
	private final ConfigNode parent;
	private boolean built;

	public SkippedPanel() {
		this(null);
	}

	public SkippedPanel(ConfigNode parent) {
		super(new JLabel());
		this.parent = parent;
	}

	/**
	 * The content shown for the node: by default its name.
	 */
	protected Component buildPanel(ConfigNode parentNode) {
		return new JLabel(parentNode == null ? "" : parentNode.getLabel(), SwingConstants.CENTER);
	}

	public void init() {
		if (!built) {
			built = true;
			removeAll();
			add(buildPanel(parent), BorderLayout.CENTER);
		}
		super.init();
	}
}
