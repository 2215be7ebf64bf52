/*
 * Checkbox carrying an IndexInfo. Its label is the index text, or the contract symbol when useName
 * is false, and is set only at construction.
 */
package com.ib.chart.gui;

import javax.swing.JCheckBox;

import index.IndexInfo;

class SelectionCheckBox extends JCheckBox implements SelectableIndex {

  SelectionCheckBox(IndexInfo index, boolean useName) {
    super(useName ? index.toString() : index.getContract().getSymbol());
    info = index;
  }

  public IndexInfo getIndex() {
    return this.info;
  }

  public boolean isSelectable() {
    return isEnabled();
  }

  static IndexInfo indexOf(SelectionCheckBox box) {
    return box.info;
  }

  /**
   * Only the stored index changes; callers such as IndexOptionRow.accepts set the label
   * themselves.
   */
  static IndexInfo setIndexOf(SelectionCheckBox box, IndexInfo index) {
    box.info = index;
    return index;
  }

  private IndexInfo info;
}
