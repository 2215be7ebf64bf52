package pelbetec.selection;

public class AltOrderFlagFilter implements SelectionPredicate {
}
