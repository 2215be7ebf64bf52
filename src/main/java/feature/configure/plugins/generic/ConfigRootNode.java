package feature.configure.plugins.generic;

public class ConfigRootNode {
   public ConfigRootNode(GenericConfigNode parent, Object arg1, boolean arg2) {
   }
   public ConfigRootNode(GenericConfigNode parent, Object arg1, boolean arg2, Object arg3) {
   }
}
