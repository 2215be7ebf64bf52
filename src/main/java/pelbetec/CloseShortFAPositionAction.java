package pelbetec;

public class CloseShortFAPositionAction {
}
