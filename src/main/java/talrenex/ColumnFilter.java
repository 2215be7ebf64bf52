package talrenex;

public class ColumnFilter {
}
