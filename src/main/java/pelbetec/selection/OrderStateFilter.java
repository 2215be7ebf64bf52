package pelbetec.selection;

public class OrderStateFilter implements SelectionPredicate {
}
