package pelbetec.selection;

public class SelectionFilter {
}
