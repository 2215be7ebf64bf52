package pelbetec.selection;

public class SelectionUtils {
}
