package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards any action event to the owner's static refresh.
 */
class OwnerRefreshListener implements ActionListener {
   final RefreshOwner owner;

    OwnerRefreshListener(RefreshOwner owner) {
      this.owner = owner;
   }

    public void actionPerformed(ActionEvent e) {
      RefreshOwner.refresh(this.owner);
   }
}
