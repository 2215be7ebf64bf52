package feature.blotter;

public class ColumnActions {
}
