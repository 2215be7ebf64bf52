package pelbetec.selection;

public class SelectionFactory {
}
