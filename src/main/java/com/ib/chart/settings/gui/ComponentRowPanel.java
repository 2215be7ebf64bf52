/*
 * Panel with a caller-chosen layout that adds a batch of components in one call.
 */
package com.ib.chart.settings.gui;

import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ComponentRowPanel extends JPanel {
   public ComponentRowPanel(LayoutManager layoutManager) {
      this.setLayout(layoutManager);
   }

   public void addComponents(JComponent[] componentArray) {
      // Array order is add order, which decides their order under most layouts.
      for (JComponent component : componentArray) {
         this.add(component);
      }
   }
}
