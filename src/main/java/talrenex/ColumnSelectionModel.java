package talrenex;

public class ColumnSelectionModel {
}
