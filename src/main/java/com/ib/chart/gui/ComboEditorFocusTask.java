package com.ib.chart.gui;

class ComboEditorFocusTask implements Runnable {

  ComboEditorFocusTask(SymbolInputPanel owner1) {
    owner = owner1;
  }

  @Override
  public void run() {
    // Focus is requested only if the editor lacks it. The text is then selected so typing replaces
    // it.
    owner.setQuote(owner.getComboBox(), false);

    if (!owner.getComboBox().getEditor().getEditorComponent().hasFocus()) {
      owner.getComboBox().getEditor().getEditorComponent().requestFocusInWindow();
    }
    owner.getComboBox().getEditor().selectAll();
  }

  final SymbolInputPanel owner;
}
