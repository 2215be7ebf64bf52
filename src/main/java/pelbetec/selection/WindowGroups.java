package pelbetec.selection;

public class WindowGroups {
}
