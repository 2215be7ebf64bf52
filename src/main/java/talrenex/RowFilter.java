package talrenex;

public class RowFilter {
}
