package talrenex;

public class ExpandableRow {
}
