package pelbetec.selection;

public class ContractQuantityFilter implements SelectionPredicate {
}
