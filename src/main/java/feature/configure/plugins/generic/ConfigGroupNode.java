package feature.configure.plugins.generic;

/**
 * A node that groups the settings of several windows of one kind (the quote matrix tabs).
 */
public class ConfigGroupNode extends SettingsConfigNode {

   public ConfigGroupNode(GenericConfigNode parent, Object group, boolean isGlobal) {
      super(parent, group, isGlobal);
   }
}
