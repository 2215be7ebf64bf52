package pelbetec;

public class CloseLongFAPositionAction {
}
