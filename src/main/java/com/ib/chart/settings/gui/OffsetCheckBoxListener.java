package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A click on the offset box marks the owner tab's chart settings as changed; the box is saved
 * with the offset when the tab is applied.
 */
class OffsetCheckBoxListener implements ActionListener {
   final OffsetPanel panel;
   final ContractSettingsTab owner;

   OffsetCheckBoxListener(OffsetPanel panel, ContractSettingsTab owner) {
      this.panel = panel;
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      ContractSettingsTab.getOwnerPanel(this.owner).setModified(true);
   }
}
