package pelbetec.selection;

public class NegatedAllFilter implements SelectionPredicate {
}
