package com.ib.chart.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Each action event closes the bound entry through ViewEntry.close.
 */
class ViewEntryCloseListener implements ActionListener {
  final ViewEntry entry;

  ViewEntryCloseListener(ViewEntry entry) {
    super();
    this.entry = entry;
  }

  public void actionPerformed(ActionEvent e) {
    ViewEntry.close(this.entry);
  }
}
