package feature.blotter;

import jtable.basic.ColumnTableModel;

public class KeySelectionModel extends ColumnTableModel {
  public KeySelectionModel(Object columnDefinition) {
    super(columnDefinition);
  }
}
