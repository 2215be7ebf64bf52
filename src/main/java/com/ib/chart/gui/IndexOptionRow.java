/*
 * One row of an index comparison: a checkbox holding an IndexInfo plus a Browse button whose press
 * goes through BrowseActionListener to IndexPanel.selectIndex with this row. As an IndexFilter,
 * accepts rejects an index the panel already includes, showing an error, and otherwise puts the
 * index into the checkbox and relabels it.
 */
package com.ib.chart.gui;

import javax.swing.JButton;

import index.IndexFilter;
import index.IndexInfo;

import jutils.StringUtils;

import trader.common.tag.LocalizedButton;

class IndexOptionRow implements IndexFilter, SelectableIndex {

  IndexOptionRow(IndexInfo index, IndexComparisonPanel chart) {
    model = new SelectionCheckBox(index, true);

    this.chart = chart;
    // The NONE index starts the checkbox disabled.
    model.setEnabled(index != IndexInfo.NONE);
    browseButton.addActionListener(new BrowseActionListener(this));
  }

  public IndexInfo getIndex() {
    return SelectionCheckBox.indexOf(model);
  }

  /**
   * True only when the box is checked and holds an index other than NONE.
   */
  public boolean isSelected() {
    if (false == model.isSelected()) {
      return false;
    }
    if (SelectionCheckBox.indexOf(model) != IndexInfo.NONE) {
      return true;
    }
    return false;
  }

  public boolean isSelectable() {
    return model.isEnabled();
  }

  public boolean accepts(IndexInfo index) {
    // A duplicate leaves the row unchanged and returns false.
    if (IndexComparisonPanel.isIndexIncludedFor(chart, index)) {
      StringUtils.showError(
          chart,
          new StringBuilder()
              .append(index.toString())
              .append(" ")
              .append(IndexComparisonPanel.getAlreadyDefinedMessage())
              .toString());
      return false;
    }
    SelectionCheckBox.setIndexOf(model, index);
    model.setText(index.toString());
    // Accepting NONE clears the row: the box becomes disabled and unchecked, with NONE's text as
    // its label.
    model.setEnabled(index != IndexInfo.NONE);
    model.setSelected(index != IndexInfo.NONE);
    return true;
  }

  static SelectionCheckBox getCheckBox(IndexOptionRow row) {
    return row.model;
  }

  static JButton getSelector(IndexOptionRow row) {
    return row.browseButton;
  }

  static IndexComparisonPanel getOwner(IndexOptionRow row) {
    return row.chart;
  }

  private final SelectionCheckBox model;
  private final IndexComparisonPanel chart;
  private final JButton browseButton = new LocalizedButton("Browse", true);
}
