package pelbetec.selection;

public class ActiveOrderFilter implements SelectionPredicate {
}
