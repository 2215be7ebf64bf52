package com.ib.chart.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseClickAdapter extends MouseAdapter {
  final IndexSelector selector;

  MouseClickAdapter(IndexSelector selector) {
    super();
    this.selector = selector;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    this.selector.showContract(IndexSelector.quoteOf(this.selector));
  }
}
