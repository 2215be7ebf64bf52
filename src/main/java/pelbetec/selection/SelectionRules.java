package pelbetec.selection;

public class SelectionRules {
}
