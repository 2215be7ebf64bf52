package com.ib.chart.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import jutils.StringUtil;

class SearchKeyAdapter extends KeyAdapter {
  final IndexSelector selector;

  SearchKeyAdapter(IndexSelector selector) {
    super();
    this.selector = selector;
  }

  @Override
  public void keyPressed(KeyEvent e) {
    // Escape (code 27) resets the input to the current quote's symbol, or to empty without a
    // quote; a refresh is scheduled only when a quote exists.
    if(e.getKeyCode() == 27) {
      String symbol = IndexSelector.quoteOf(this.selector) == null ? "" : IndexSelector.quoteOf(this.selector).getSymbol();
      this.selector.setInputText(symbol);
      if(IndexSelector.quoteOf(this.selector) == null) return;
      IndexSelector.scheduleRefreshOf(this.selector);
    }
  }

  @Override
  public void keyReleased(KeyEvent e) {
    // After any other key that typed a letter, the input is upper-cased; empty input is left
    // alone.
    if(e.getKeyCode() != 27) {
      boolean letter = Character.isLetter(e.getKeyChar());
      if(letter) {
        String key = this.selector.getInputText();
        if(StringUtil.isNotEmpty(key))
          this.selector.setInputText(key.toUpperCase());
      }
    }
  }
}
