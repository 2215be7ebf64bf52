package pelbetec;

public class ClosePositionAction {
}
