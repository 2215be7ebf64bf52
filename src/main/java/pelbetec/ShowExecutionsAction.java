package pelbetec;

public class ShowExecutionsAction {
}
