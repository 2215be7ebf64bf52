/*
 * Action listener that disposes the template dialog it was given. The dialog wires it to its Close
 * button.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisposeActionListener implements ActionListener {
   final ChartTemplateDialog dialog;

   DisposeActionListener(ChartTemplateDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent e) {
      this.dialog.dispose();
   }
}
