package pelbetec.selection;

public class OrderCategoryFilter implements SelectionPredicate {
}
