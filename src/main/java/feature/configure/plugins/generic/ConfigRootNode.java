package feature.configure.plugins.generic;

import jcolumn.Layout;

/**
 * The top node of one window's settings (trading window, blotter, scanner...), bound to that
 * window or its settings object.
 */
public class ConfigRootNode extends SettingsConfigNode {

   public ConfigRootNode(GenericConfigNode parent, Object window, boolean isGlobal) {
      super(parent, window, isGlobal);
      setExclusive(isExclusiveDefault());
   }

   public ConfigRootNode(GenericConfigNode parent, Object window, boolean isGlobal, Layout[] layouts) {
      super(parent, window, isGlobal, layouts);
      setExclusive(isExclusiveDefault());
   }

   /**
    * Whether this is the window's main settings node; the trading window's node is not.
    */
   protected boolean isPrimary() {
      return true;
   }

   /**
    * Whether the node starts exclusive.
    */
   protected boolean isExclusiveDefault() {
      return true;
   }
}
