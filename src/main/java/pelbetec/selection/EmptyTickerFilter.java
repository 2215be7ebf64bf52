package pelbetec.selection;

public class EmptyTickerFilter implements SelectionPredicate {
}
