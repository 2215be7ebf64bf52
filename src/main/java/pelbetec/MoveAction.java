package pelbetec;

public class MoveAction {
}
