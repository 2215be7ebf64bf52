package pelbetec;

public class ShowNewsInternallyAction {
}
