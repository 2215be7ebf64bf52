/*
 * On any action event, has its owning DualColorRowPanel copy its first color through the static
 * copyFirstColorOf hook; the event itself is ignored.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerRefreshListener implements ActionListener {
   final DualColorRowPanel owner;

    OwnerRefreshListener(DualColorRowPanel owner) {
      this.owner = owner;
   }

    public void actionPerformed(ActionEvent e) {
      DualColorRowPanel.copyFirstColorOf(this.owner);
   }
}
