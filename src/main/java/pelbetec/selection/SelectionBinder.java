package pelbetec.selection;

public class SelectionBinder {
}
