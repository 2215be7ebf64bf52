package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the offset field stores the typed offset (OffsetPanel.applyOffset).
 */
class OffsetFieldListener implements ActionListener {
   final OffsetPanel panel;

   OffsetFieldListener(OffsetPanel panel) {
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent e) {
      OffsetPanel.applyOffsetState(this.panel);
   }
}
