package com.ib.chart.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Each action event refreshes the bound entry through ViewEntry.refresh.
 */
class ViewEntryRefreshListener implements ActionListener {
  final ViewEntry entry;

  ViewEntryRefreshListener(ViewEntry entry) {
    super();
    this.entry = entry;
  }

  public void actionPerformed(ActionEvent e) {
    ViewEntry.refresh(this.entry);
  }
}
