package pelbetec.selection;

public class OpenOrderFilter implements SelectionPredicate {
}
