package pelbetec.selection;

public class ActiveTickerFilter implements SelectionPredicate {
}
