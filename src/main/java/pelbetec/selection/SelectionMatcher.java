package pelbetec.selection;

public class SelectionMatcher {
}
