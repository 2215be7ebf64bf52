package pelbetec.selection;

public class OpenTickerFilter implements SelectionPredicate {
}
