package feature.selector;

public class ColumnDialogOwner {
}
