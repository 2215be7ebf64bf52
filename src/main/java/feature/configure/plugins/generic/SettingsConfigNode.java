package feature.configure.plugins.generic;

import java.util.Enumeration;

import jclient.AppContext;

import jcolumn.Layout;

import feature.configure.plugins.custom.panel.CustomPanelItem;

/**
 * A configuration node bound to one settings object of the workspace. Each layout handed in gets
 * its own layout page under this node, in the order given.
 */
public class SettingsConfigNode extends GenericConfigNode {

   private final Object settings;
   private final Layout[] layouts;

   public SettingsConfigNode(GenericConfigNode parent, Object settings, boolean isGlobal) {
      this(parent, settings, isGlobal, null);
   }

   public SettingsConfigNode(GenericConfigNode parent, Object settings, boolean isGlobal, Layout[] layouts) {
      super(parent, isGlobal);
      this.settings = settings;
      this.layouts = layouts != null ? layouts : new Layout[0];
      for (int i = 0; i < this.layouts.length; i++) {
         if (this.layouts[i] != null) {
            // The item may be cached from another node (a blotter page makes it before it has a
            // parent), so it is put under this node, as ConfigLayoutManagerPlugin does, before it is
            // added.
            CustomPanelItem item = CustomPanelItem.create(this, this.layouts[i]);
            item.setParentNode(this);
            addChild(item);
         }
      }
   }

   public static AppContext appContext() {
      return AppContext.instance();
   }

   public Object settings() {
      return settings;
   }

   public Layout[] layouts() {
      return layouts;
   }

   /**
    * The settings node under this one (or this one) whose name is the given one.
    */
   public SettingsConfigNode nodeFor(String name) {
      if (name != null && name.equals(getTitle())) {
         return this;
      }
      Enumeration it = children();
      while (it.hasMoreElements()) {
         Object child = it.nextElement();
         if (child instanceof SettingsConfigNode) {
            SettingsConfigNode found = ((SettingsConfigNode) child).nodeFor(name);
            if (found != null) {
               return found;
            }
         }
      }
      return null;
   }
}
