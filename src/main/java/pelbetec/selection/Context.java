package pelbetec.selection;

public enum Context {
}
