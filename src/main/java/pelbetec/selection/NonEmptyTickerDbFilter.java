package pelbetec.selection;

public class NonEmptyTickerDbFilter implements SelectionPredicate {
}
