package feature.configure.plugins.generic;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JComponent;

import jclient.AppContext;

import jcolumn.Layout;

import feature.configure.ConfigNodeAction;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.custom.panel.CustomPanelItem;

import trader.configuration.data.ConfigEditorBase;
import trader.configuration.data.LayoutSettingsEditor;
import trader.configuration.data.TraderConfig;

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

   /**
    * A tool's settings (a TraderConfig) bring the editors of its page: the page shows the editor
    * of each, loads them from the settings and applies them back. Settings with no such editor
    * keep the base page.
    */
   protected ConfigRoot createGraphicNodePanel() {
      if (!(settings instanceof TraderConfig)) {
         return super.createGraphicNodePanel();
      }
      TraderConfig config = (TraderConfig) settings;
      if (config.getEditors().isEmpty()) {
         config.createEditors();
      }
      final List editors = new ArrayList();
      final List components = new ArrayList();
      ConfigRoot page = new ConfigRoot() {
         public void load() {
            for (int i = 0; i < editors.size(); i++) {
               JComponent c = (JComponent) components.get(i);
               if (editors.get(i) instanceof LayoutSettingsEditor) {
                  ((LayoutSettingsEditor) editors.get(i)).loadEditor(c);
               } else {
                  ((ConfigEditorBase) editors.get(i)).initComponent(c);
               }
            }
         }

         public void save(boolean applyChanges) throws ConfigNodeAction {
            for (int i = 0; i < editors.size(); i++) {
               JComponent c = (JComponent) components.get(i);
               if (editors.get(i) instanceof LayoutSettingsEditor) {
                  ((LayoutSettingsEditor) editors.get(i)).applyEditor(c);
               } else {
                  ((ConfigEditorBase) editors.get(i)).applyComponent(c);
               }
            }
         }
      };
      for (int i = 0; i < config.getEditors().size(); i++) {
         Object editor = config.getEditors().get(i);
         JComponent c = null;
         if (editor instanceof LayoutSettingsEditor) {
            c = ((LayoutSettingsEditor) editor).createEditor(null);
         } else if (editor instanceof ConfigEditorBase) {
            c = ((ConfigEditorBase) editor).createComponent(null);
         }
         if (c != null) {
            editors.add(editor);
            components.add(c);
            page.add(c);
         }
      }
      return editors.isEmpty() ? super.createGraphicNodePanel() : page;
   }
}
