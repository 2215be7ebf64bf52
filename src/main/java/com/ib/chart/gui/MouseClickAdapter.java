/*
 * Any mouse click on the observed component makes the selector show its current quote again
 * through showQuote.
 */
package com.ib.chart.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseClickAdapter extends MouseAdapter {
  final SymbolInputPanel selector;

  MouseClickAdapter(SymbolInputPanel selector) {
    super();
    this.selector = selector;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    this.selector.showQuote(this.selector.getQuote());
  }
}
