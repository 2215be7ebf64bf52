package feature.blotter;

import jtable.basic.ColumnTableModel;

public class KeyPairSelectionModel extends ColumnTableModel {
  public KeyPairSelectionModel(Object columnDefinition) {
    super(columnDefinition);
  }
}
