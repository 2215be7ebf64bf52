/*
 * Handles the symbol editor's keys. Escape resets the text to the current quote's symbol and
 * schedules a refresh; typing letters forces the text to upper case.
 */
package com.ib.chart.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import jutils.StringUtils;

class SearchKeyAdapter extends KeyAdapter {
  final SymbolInputPanel selector;

  SearchKeyAdapter(SymbolInputPanel selector) {
    super();
    this.selector = selector;
  }

  @Override
  public void keyPressed(KeyEvent e) {
    // 27 is the Escape key code.
    if(e.getKeyCode() == 27) {
      // Without a quote the editor is cleared and no refresh is scheduled.
      String symbol = this.selector.getQuote() == null ? "" : this.selector.getQuote().getSymbol();
      this.selector.setEditorText(symbol);
      if(this.selector.getQuote() == null) return;
      this.selector.scheduleRefresh();
    }
  }

  @Override
  public void keyReleased(KeyEvent e) {
    if(e.getKeyCode() != 27) {
      boolean letter = Character.isLetter(e.getKeyChar());
      if(letter) {
        String key = this.selector.getEditorText();
        if(StringUtils.isNotEmpty(key))
          this.selector.setEditorText(key.toUpperCase());
      }
    }
  }
}
