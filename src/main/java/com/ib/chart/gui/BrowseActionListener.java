/*
 * Forwards a press of a row's browse button to IndexPanel.selectIndex, passing the row's
 * comparison panel and the row itself.
 */
package com.ib.chart.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowseActionListener implements ActionListener {

  final IndexOptionRow owner;

  BrowseActionListener(IndexOptionRow owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    IndexPanel.selectIndex(IndexOptionRow.getOwner(owner), owner);
  }
}
