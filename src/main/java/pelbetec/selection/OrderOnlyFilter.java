package pelbetec.selection;

public class OrderOnlyFilter implements SelectionPredicate {
}
