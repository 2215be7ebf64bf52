/*
 * Shows the panel's symbol combo, gives its editor keyboard focus if it lacks it, and selects all
 * of the editor text so typing replaces it.
 */
package com.ib.chart.gui;

class ComboEditorFocusTask implements Runnable {

  ComboEditorFocusTask(SymbolInputPanel owner1) {
    owner = owner1;
  }

  @Override
  public void run() {
    owner.showComponent(owner.getCombo(), false);

    if (!owner.getCombo().getEditor().getEditorComponent().hasFocus()) {
      owner.getCombo().getEditor().getEditorComponent().requestFocusInWindow();
    }
    owner.getCombo().getEditor().selectAll();
  }

  final SymbolInputPanel owner;
}
