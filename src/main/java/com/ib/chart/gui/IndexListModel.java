/*
 * List model over IndexInfo items for an IndexSelectDialog: each element is shown as its item's
 * text, and the dialog list's selected index maps straight back into the same backing list.
 */
package com.ib.chart.gui;

import java.util.ArrayList;
import java.util.Collections;

import index.IndexInfo;

import veldaren.ArrayListModel;

class IndexListModel extends ArrayListModel {
  private ArrayList items;
  private boolean sorted;
  final IndexSelectDialog panel;

  IndexListModel(IndexSelectDialog panel, ArrayList items) {
    super(items);
    this.panel = panel;
    this.items = items;
  }

  private void sort(boolean sortByDescription) {
    // The flag is stored before sorting; the comparator is built with this model.
    sorted = sortByDescription;
    Collections.sort(items, new IndexComparator(this));
    // Notifies listeners that the whole range from 0 to the size has changed.
    fireContentsChanged(this, 0, getSize());
  }

  @Override
  public Object getElementAt(int index) {
    return ((IndexInfo) items.get(index)).toString();
  }

  private IndexInfo selectedItem() {
    int selIdx = IndexSelectDialog.getList(panel).getSelectedIndex();
    // With no selection the list index is -1, which gives null.
    return selIdx < 0 ? null : (IndexInfo) items.get(selIdx);
  }

  static IndexInfo getSelectedIndex(IndexListModel model) {
    return model.selectedItem();
  }

  static void setSortByDescription(IndexListModel model, boolean value) {
    model.sort(value);
  }

  static boolean isSortByDescription(IndexListModel model) {
    return model.sorted;
  }
}
