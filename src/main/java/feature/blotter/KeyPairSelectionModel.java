package feature.blotter;

import jfix.TrailingKey;

import jtable.basic.ColumnTableModel;

public class KeyPairSelectionModel extends ColumnTableModel {
  public KeyPairSelectionModel(Object columnDefinition) {
    super(columnDefinition);
  }

  private TrailingKey selectedKey;

  /**
   * Selects the trailing key (nothing in the program reads it yet); the rows are drawn again.
   */
  public void selectKey(TrailingKey key) {
    selectedKey = key;
    fireTableDataChanged();
  }
}
