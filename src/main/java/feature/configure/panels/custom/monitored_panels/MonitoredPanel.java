package feature.configure.panels.custom.monitored_panels;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTabbedPane;

import feature.configure.panels.generic.ConfigPanel;

/**
 * A configuration panel whose pages are tabs that the configuration manager can open by title.
 */
public class MonitoredPanel extends ConfigPanel {

   /**
    * Selects the tab with this title in the first tabbed pane of the panel; an unknown title
    * leaves the selection as it is.
    */
   public void selectTab(String title) {
      JTabbedPane tabs = findTabs(this);
      if (tabs != null) {
         int index = tabs.indexOfTab(title);
         if (index != -1) {
            tabs.setSelectedIndex(index);
         }
      }
   }

   private static JTabbedPane findTabs(Container parent) {
      for (int i = 0; i < parent.getComponentCount(); i++) {
         Component c = parent.getComponent(i);
         if (c instanceof JTabbedPane) {
            return (JTabbedPane) c;
         }
         if (c instanceof Container) {
            JTabbedPane found = findTabs((Container) c);
            if (found != null) {
               return found;
            }
         }
      }
      return null;
   }
}
