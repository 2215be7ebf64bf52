package feature.configure;

import java.awt.Component;

import trader.action.AbstractTraderAction;

/**
 * Trader Action that refers to a ConfigNode.
 */
public class ConfigNodeAction extends AbstractTraderAction {
   /**
    * The node is fixed when the action is built; a tree rebuild does not update it.
    */
   private final ConfigNode node;
   private final Component component;
   private final boolean nodeEnabled;

   public boolean isNodeEnabled() {
		return nodeEnabled;
	}
   public ConfigNode getNode() {
		return node;
	}
   public Component getComponent() {
		return component;
	}
	public ConfigNodeAction(ConfigNode node, Component component, String title) {
      this(node, component, title, true);
   }
	/**
	 * The enabled flag is stored only as nodeEnabled and is not passed to the superclass.
	 */
	public ConfigNodeAction(ConfigNode node, Component component, String title, boolean enabled) {
      super(title);
      this.node = node;
      this.component = component;
      this.nodeEnabled = enabled;
   }
}
