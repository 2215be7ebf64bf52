package pelbetec.selection;

public class TickerOnlyFilter implements SelectionPredicate {
}
