package pelbetec.selection;

public class KeyedPositionFilter implements SelectionPredicate {
}
