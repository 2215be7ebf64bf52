package talrenex;

public class ColumnInfo {
}
