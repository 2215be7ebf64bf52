package feature.configure.plugins.generic;

public class ConfigGroupNode {
   public ConfigGroupNode(GenericConfigNode parent, Object arg1, boolean arg2) {
   }
}
