package pelbetec.selection;

public class DefaultTickerFilter implements SelectionPredicate {
}
