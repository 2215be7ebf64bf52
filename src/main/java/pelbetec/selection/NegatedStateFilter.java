package pelbetec.selection;

public class NegatedStateFilter implements SelectionPredicate {
}
