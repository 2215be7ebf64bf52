package pelbetec.selection;

public class TickerDbFilter implements SelectionPredicate {
}
