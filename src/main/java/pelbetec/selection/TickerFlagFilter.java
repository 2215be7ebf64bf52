package pelbetec.selection;

public class TickerFlagFilter implements SelectionPredicate {
}
