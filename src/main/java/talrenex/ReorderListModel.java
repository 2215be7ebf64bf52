package talrenex;

public enum ReorderListModel {
}
