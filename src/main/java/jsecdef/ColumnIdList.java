package jsecdef;

public class ColumnIdList {
}
