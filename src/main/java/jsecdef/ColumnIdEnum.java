package jsecdef;

public enum ColumnIdEnum {
}
