package pelbetec.selection;

public class FlaggedOrderFilter implements SelectionPredicate {
}
