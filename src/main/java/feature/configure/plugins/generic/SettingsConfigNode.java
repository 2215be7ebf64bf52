package feature.configure.plugins.generic;

public class SettingsConfigNode {
   public SettingsConfigNode(GenericConfigNode parent, Object arg1, boolean arg2) {
   }
   public SettingsConfigNode(GenericConfigNode parent, Object arg1, boolean arg2, Object arg3) {
   }
}
