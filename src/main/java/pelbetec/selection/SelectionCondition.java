package pelbetec.selection;

public class SelectionCondition {
}
