package feature.configure;

import java.awt.Component;

/**
 * Failure of a configuration node to apply its changes: it names the node and the component to
 * put right, with the message for the user.
 */
public class ConfigNodeAction extends ConfigureException {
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
	 * The enabled flag is stored only as nodeEnabled; the title is the message.
	 */
	public ConfigNodeAction(ConfigNode node, Component component, String title, boolean enabled) {
      super(title);
      this.node = node;
      this.component = component;
      this.nodeEnabled = enabled;
   }

   /** A failure with a message is shown to the user; one without only moves the focus. */
   public boolean isReportable() {
      return getMessage() != null && getMessage().length() > 0;
   }
}
