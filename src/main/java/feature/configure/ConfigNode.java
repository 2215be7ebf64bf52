package feature.configure;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;

import feature.configure.panels.generic.ConfigPanel;
import feature.ui.UiPanelOwner;

import trader.common.TitleButtonIcon;

/**
 * A configuration tree node that also owns a UI panel. It supplies the settings panel, label,
 * icon, tooltip and editor shown for it.
 */
public interface ConfigNode extends UiPanelOwner, TreeNode {
	/**
	 * Gets the settings panel for this tree node.
	 * 
	 * @return Settings panel
	 */
	public abstract ConfigPanel getSettingsPanel();

	public abstract String getLabel();

	public abstract String getKey();

	public abstract TitleButtonIcon icon(JTree tree, boolean expanded);

	public abstract String getTooltip();

	public abstract NodePanelProvider getEditor();

	public abstract boolean isActive();

	public abstract String getHelpId();

	/** The node's place in the tree, its names from the root joined by "#". */
	public abstract String getId();

	public abstract String getText();

	/** The operations on the node's settings. */
	public abstract ConfigActions getController();

	/** True when the user may change the node itself. */
	public abstract boolean isEditable();

	/** The popup of the node in the tree, or null. */
	public abstract NodeMenu getMenu();
}
